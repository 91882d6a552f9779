/*
 * Sets up an app's ad stack. It reads four identifiers from a string map and hands them to the
 * rewarded, interstitial, galleFen_2 and app-open ad singletons, then logs and reports the version
 * of each bundled ad network SDK. The map-based entry points keep the map in sConfig, so
 * RalreNia(boolean) can later push new identifiers through the managers' update methods without
 * setting them up again. RalreNia(Activity) starts AppLovin and attaches a user id, retrying on a
 * handler until the id appears. A registered callback receives the messages passed to galleFen.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.ad.AppsFlyerAppOpenAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.internal.api.BuildConfigApi;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class ISLDrGs_translate_2 {

    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * The last map passed to init(Application, Map) or ValsaRel(Application, Map, boolean). It
     * stays null until one of them runs, and RalreNia(boolean) does nothing while it is null.
     * setup does not store its map here.
     */
    private static Map<String, String> sConfig = null;
    /**
     * Shared by every run of userIdRetryTask and never reset here, so the retry budget is used up
     * once per process, even if RalreNia(Activity) is called again.
     */
    private static int retryCount = 0;

    /**
     * Stores the map first, then passes four of its entries as the first four string parameters of
     * the seven-argument init, with null for the two Maticoo values. A missing entry becomes null
     * and is passed on unchanged.
     */
    public static void init(Application application, Map<String, String> config) {
        sConfig = config;
        init(application,
                config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")),
                config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")),
                config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")),
                config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), null, null);
    }

    /**
     * Works like init(Application, Map), except that when second is true and isConfigured accepts
     * the map, the four identifiers are re-read from a second set of keys. Otherwise the first set
     * is used.
     */
    public static void ValsaRel(Application application, Map<String, String> config, boolean second) {
        sConfig = config;
        String AppsFlyerKey = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String ADConfigUrl = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String ADCallUrl = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String OpenAdsUnitId = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        // isConfigured is only evaluated when second is true.
        if (second && isConfigured(config)) {
            AppsFlyerKey = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            ADConfigUrl = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            ADCallUrl = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            OpenAdsUnitId = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }
        init(application, AppsFlyerKey, ADConfigUrl, ADCallUrl, OpenAdsUnitId, null, null);
    }

    /**
     * Refreshes managers that were already set up, using update methods instead of the setters
     * that init calls. Unlike ValsaRel(Application, Map, boolean), it returns without touching
     * anything when second is true and the stored map fails isConfigured.
     */
    public static void RalreNia(boolean second) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + second);
        if (sConfig == null) {
            return;
        }
        String AppsFlyerKey = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String ADConfigUrl = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String ADCallUrl = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String OpenAdsUnitId = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (second) {
            if (isConfigured(sConfig)) {
                AppsFlyerKey = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                ADConfigUrl = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                ADCallUrl = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                OpenAdsUnitId = sConfig.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } else {
                return;
            }
        }
        // Each value goes to the same manager that received it in init, in the same order.
        com.appsflyer.ad.RewardedAdManager.getInstance().updateAdUnitId(AppsFlyerKey);
        com.appsflyer.ad.InterstitialAdManager.getInstance().updateAdUnitId(ADConfigUrl);
        com.appsflyer.ad.galleFen_2.MyVf0Ub_translate().ISLDrGs_translate(ADCallUrl);
        AppsFlyerAppOpenAd.getInstance().updateUnitId(OpenAdsUnitId);
    }

    // True when any of the three checked entries is set and differs from its default value.
    private static boolean isConfigured(Map<String, String> config) {
        String key1 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String key2 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String key3 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (!TextUtils.isEmpty(key1) && !TextUtils.equals(key1, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            return true;
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.equals(key2, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            return true;
        }
        if (!TextUtils.isEmpty(key3) && !TextUtils.equals(key3, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            return true;
        }
        return false;
    }


    public static void setup(Application application, Map<String, String> config, boolean second) {
        String c0 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String c1 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String c2 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String c3 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String c4 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String c5 = config.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    /**
     * Reads the debug flag, gives the application to ElreLio_2 and RalnoDex.torviNo_2, then
     * assigns the four identifiers. logSdkVersions runs last and relies on ElreLio_2.getContext()
     * and RalnoDex.torviNo_2, both of which get the application earlier in this method.
     */
    public static void init(Application application, String AppsFlyerKey, String ADConfigUrl, String ADCallUrl, String OpenAdsUnitId, String MaticooAdsKey, String MaticooAdsToken) {
        boolean DEBUG = com.appsflyer.ad.RalreNia_2.zfKlqLs_translate(application);
        ElreLio_2.ValsaRel(application);
        RalnoDex.torviNo_2.init(application);
        com.appsflyer.ad.RewardedAdManager.getInstance().setAdUnitId(AppsFlyerKey);
        com.appsflyer.ad.InterstitialAdManager.getInstance().setAdUnitId(ADConfigUrl);
        com.appsflyer.ad.galleFen_2.MyVf0Ub_translate().seldaRa(ADCallUrl);
        // init(application) returns the instance that then receives the unit id.
        AppsFlyerAppOpenAd.getInstance().init(application).setUnitId(OpenAdsUnitId);
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        // In debug mode every identifier, including the Maticoo key and token, is logged in full,
        // and AppLovin verbose logging is turned on. Otherwise at most a short prefix of one key
        // is logged.
        if (DEBUG) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + AppsFlyerKey + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ADConfigUrl + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ADCallUrl + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + MaticooAdsKey + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + MaticooAdsToken);
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else {
            // Only keys of seven or more characters are logged, and only their first five. For
            // example, a 10-character key logs characters 0 to 4, while a 6-character key logs
            // nothing.
            if (!TextUtils.isEmpty(AppsFlyerKey) && AppsFlyerKey.length() > 6) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + AppsFlyerKey.substring(0, 5));
            }
        }
        logSdkVersions();
    }

    /**
     * Sets the mediation provider before initializeSdk, then sets the user identifier at once if
     * the uid is known, or schedules userIdRetryTask 2000 ms later. An exception from any step is
     * swallowed, and the steps after it are skipped without notice.
     */
    public static void RalreNia(Activity activity) {
        ElreLio_2.ValsaRel(activity);
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration config) {
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                }
            });
            String uid = RalnoDex.UserInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                // Each retry re-posts itself on this handler. A second call made while a retry is
                // pending starts another chain, and both chains draw on the same retryCount.
                ElreLio_2.getHandler().postDelayed(userIdRetryTask, 2000);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * All reports share one try block, so an exception from any version call skips every report
     * after it.
     */
    private static void logSdkVersions() {
        try {
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), AppLovinSdk.VERSION);
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), BuildConfigApi.getVersionName(ElreLio_2.getContext()));
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), AppLovinSdk.VERSION);
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), UnityAds.getVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), AdColony.getSDKVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), InneractiveAdManager.getVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), Tapjoy.getVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), Chartboost.getSDKVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), InMobiSdk.getVersion());
            sendVersion(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the name and version into a two-entry map, built as an anonymous HashMap with an
     * instance initializer that captures both parameters, and sends it to RalnoDex.torviNo_2 under
     * a decoded event name.
     */
    private static void sendVersion(String name, String version) {
        HashMap map = new HashMap<String, Object>() {{
            put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), name);
            put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), version);
        }};
        RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), map);
    }

    // Polls every 2 seconds for the user id and hands it to AppLovin once available; gives up after 7 tries.
    private static final Runnable userIdRetryTask = new Runnable() {
        @Override
        public void run() {
            // The count is incremented before the check. With the first post at t=0, the uid is
            // checked at 2, 4, … 14 seconds, and the run at 16 seconds returns without posting
            // again.
            retryCount++;
            if (retryCount >= 8) {
                return;
            }
            String uid = RalnoDex.UserInfo.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                // The runnable has no activity, so it takes the context held by ElreLio_2.
                AppLovinSdk.getInstance(ElreLio_2.getContext()).setUserIdentifier(uid);
            } else {
                ElreLio_2.getHandler().postDelayed(userIdRetryTask, 2000);
            }
        }
    };

    /**
     * Set only through ValsaRel(zfs2Bdq_translate_2). While it is null, galleFen drops its
     * messages.
     */
    private static com.appsflyer.ad.zfs2Bdq_translate_2 callback = null;

    /**
     * Passes the activity resume through to MaticooAds.
     */
    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }

    /**
     * Passes the activity pause through to MaticooAds.
     */
    public static void onPause(Activity activity) {
        MaticooAds.onPause(activity);
    }

    /**
     * Opens AppLovin's mediation debugger screen over the given activity.
     */
    public static void zfKlqLs_translate(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public static String getName() {
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    /**
     * Passes all three arguments unchanged to RalreNia.galleFen_2.ValsaRel.
     */
    public static void ValsaRel(String name, String key, Object value) {
        RalreNia.galleFen_2.ValsaRel(name, key, value);
    }

    /**
     * Replaces any earlier callback. Passing null turns forwarding off.
     */
    public static void ValsaRel(com.appsflyer.ad.zfs2Bdq_translate_2 cb) {
        callback = cb;
    }

    /**
     * Forwards the message to the registered callback's IxdeTra, or drops it when none is set.
     */
    public static void galleFen(String message) {
        if (callback != null) {
            callback.IxdeTra(message);
        }
    }

}
