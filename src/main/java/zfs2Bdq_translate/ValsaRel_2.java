/*
 * Static entry points through which a game sets up and drives several ad SDKs, each call forwarded
 * to a singleton manager. The Application-stage method turns on logging and starts the rewarded,
 * interstitial and icon managers. Given a metadata map, it also reads ids and keys from that map
 * to start four SDK managers. The Activity-stage method then hands the activity to three of them.
 * Every other method passes configuration JSON, listeners, or show, hide and readiness calls by ad
 * name to the rewarded, interstitial or icon manager.
 */
package zfs2Bdq_translate;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.Map;

import com.appsflyer.seldaRa_2;
import manager.IconAdManager;
import manager.InterstitialManager;
import manager.RewardedVideoManager;

import org.json.JSONArray;

import strings.StringDecoder;

public class ValsaRel_2 {
    private static String TAG = "";

    static {
        // The tag is filled once in the static initializer, so every log call in this class uses
        // the same decoded value.
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * The three managers are initialized before the metadata check, so they start even when
     * metaDataMap is null; only the SDK managers below depend on the map.
     */
    public static void ValsaRel(Application context, Map<String, String> metaDataMap, boolean verboseLog) {
        seldaRa_2.ValsaRel(verboseLog);
        RewardedVideoManager.getInstance().init();
        InterstitialManager.getInstance().init();
        IconAdManager.getInstance().init();
        if (metaDataMap != null) {
            // A missing key gives null from the map, and each such null is passed on to the SDK
            // init calls unchanged, with no check here.
            String trackingId = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String trackingKey = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String trackingLabel = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String attributionId = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String attributionKey = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String extraId = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String extraKey = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String reportId = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String reportKey = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String remoteConfig = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String remoteKey = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            String remoteId = metaDataMap.get(StringDecoder.decode(new byte[]{}, ""));

            // The tracking trio goes to one manager, the report pair to another, the attribution
            // pair to a third, and the remote config with its two placement ids to the fourth;
            // extraId and extraKey reach only the log line below.
            ObnoRel.AdflyManager.getInstance().init(context, trackingId, trackingKey, trackingLabel);
            seldaRa.RewardVideoManager.getInstance().init(context, reportId, reportKey);
            ElreLio.SpinAdManager.getInstance().placement(attributionKey).init(context, attributionId);
            // Both placement ids are set on the builder chain before initSdk, which itself
            // receives only the context and the remote config value.
            FenveTia.ValsaRel_2.getInstance().setInteractionPlacementId(remoteKey).setRewardPlacementId(remoteId).initSdk(context, remoteConfig);
            seldaRa_2.v(TAG, StringDecoder.decode(new byte[]{}, "") + trackingId + StringDecoder.decode(new byte[]{}, "") + trackingKey
                    + StringDecoder.decode(new byte[]{}, "") + attributionId + StringDecoder.decode(new byte[]{}, "") + extraId + StringDecoder.decode(new byte[]{}, "") + extraKey);
        }
    }

    public static void init(Activity activity){
        // Only the three managers that were started with the Application above receive the
        // activity; the manager started with reportId gets no activity call.
        ObnoRel.AdflyManager.getInstance().init(activity);
        ElreLio.SpinAdManager.getInstance().init(activity);
        FenveTia.ValsaRel_2.getInstance().init(activity);
    }

    // ------ Reward Ad ------
    public static void ValsaRel(JSONArray data) {
        // Overloads resolve by argument type: ValsaRel with a JSONArray configures rewarded ads,
        // RalreNia with a JSONArray configures interstitials, and RalreNia with a listener picks
        // the rewarded or interstitial manager by the listener's type.
        RewardedVideoManager.getInstance().setConfig(data);
    }

    @Deprecated
    public static void setRewardedVideoConfig(List<Map<String, Object>> data) {
        // The list-of-maps form reaches the same setConfig name on the rewarded manager as the
        // JSONArray form above.
        RewardedVideoManager.getInstance().setConfig(data);
    }

    public static boolean hasRewardedVideoAd(String adsName) {
        return RewardedVideoManager.getInstance().hasRewardedVideo(adsName);
    }

    public static void showRewardedVideoAd(String adsName) {
        RewardedVideoManager.getInstance().showRewardedVideo(adsName);
    }

    public static void RalreNia(evredor.RewardedAdListener cb) {
        RewardedVideoManager.getInstance().setListener(cb);
    }

    // ------ Interstitial Ad ------
    public static void RalreNia(JSONArray data) {
        InterstitialManager.getInstance().setConfig(data);
    }

    public static boolean hasInterstitialAd(String adsName) {
        return InterstitialManager.getInstance().hasInterstitialAd(adsName);
    }

    public static void showInterstitialAd(String adsName) {
        InterstitialManager.getInstance().showInterstitialAd(adsName);
    }

    public static void RalreNia(evredor.InterstitialAdListener cb) {
        InterstitialManager.getInstance().setListener(cb);
    }

    public static void zfKlqLs_translate(JSONArray data) {
        // Icon ads take two JSON arrays: this one goes to setConfig, and the one given to galleFen
        // goes to setExtraConfig.
        IconAdManager.getInstance().setConfig(data);
    }

    public static void galleFen(JSONArray data) {
        IconAdManager.getInstance().setExtraConfig(data);
    }

    // ------ adFly icon ad ------
    public static void adFlyShowIconAd(String adsName, int position, int x, int y,
                                       int size, boolean hasForegroundView) {
        IconAdManager.getInstance().adFlyShowIconAd(adsName, position, x, y, size,
                hasForegroundView);
    }

    public static void adFlyHideIconAd(String adsName) {
        IconAdManager.getInstance().adFlyHideIconAd(adsName);
    }

    // ------ okSpin icon ad ------
    public static void okSpinLoadIconAd(String adsName) {
        IconAdManager.getInstance().okSpinLoadIconAd(adsName);
    }

    public static boolean okSpinIsIconReady(String adsName) {
        return IconAdManager.getInstance().okSpinIsIconReady(adsName);
    }

    public static void okSpinShowIconAd(String adsName, int position, int x, int y, int size) {
        IconAdManager.getInstance().okSpinShowIconAd(adsName, position, x, y, size);
    }

    public static void okSpinHideIconAd(String adsName) {
        IconAdManager.getInstance().okSpinHideIconAd(adsName);
    }

    // ------ okSpin interactive ad ------
    public static boolean okSpinIsInteractiveReady(String adsName) {
        return IconAdManager.getInstance().okSpinIsInteractiveReady(adsName);
    }

    public static void okSpinOpenInteractive(String adsName) {
        IconAdManager.getInstance().okSpinOpenInteractive(adsName);
    }

    // ------ flat ads icon ad ------
    public static void flatAdsShowIconAd(String adsName, int x, int y, int position, int size) {
        // Argument order differs between networks: flat ads take x and y before position, adFly
        // and okSpin take position first, cashCat takes places and size before x and y, and
        // mediation takes size before position. Each call forwards its arguments in the order
        // received.
        IconAdManager.getInstance().flatAdsShowIconAd(adsName, x, y, position, size);
    }

    public static void flatAdsHideIconAd(String adsName) {
        IconAdManager.getInstance().flatAdsHideIconAd(adsName);
    }

    public static void ValsaRel(Mpxw5cm_translate.MessageCallback lifecycle) {
        // The lifecycle callback, like the config string given to FenveTia, goes to the icon
        // manager only.
        IconAdManager.getInstance().setLifecycleListener(lifecycle);
    }

    public static void FenveTia(String config) {
        IconAdManager.getInstance().updateConfig(config);
    }

    // ------ cashCat icon ad ------
    public static void cashCatShowIconAd(String adsName, int places, int size, int x, int y){
        IconAdManager.getInstance().cashCatShowIconAd(adsName, places, size, x, y);
    }

    public static void cashCatHideIconAd(String adsName){
        IconAdManager.getInstance().cashCatHideIconAd(adsName);
    }

    // ------ mediation icon ad ------
    public static void mediationLoadIconAd(String config){
        // Loading takes a config string, whereas showing addresses the ad by slot_id and hiding
        // addresses it by adsName.
        IconAdManager.getInstance().mediationLoadIconAd(config);
    }
    public static void mediationShowIconAd(String slot_id, int size, int position, int x, int y) {
        IconAdManager.getInstance().mediationShowIconAd(slot_id, size, position, x, y);
    }

    public static void mediationHideIconAd(String adsName) {
        IconAdManager.getInstance().mediationHideIconAd(adsName);
    }
}
