/*
 * A single shared facade that the app calls for ads. Rewarded, interstitial and banner calls go to
 * the instance from galleFen.zfKlqLs_translate_2.ny02TZc_translate(). Most icon and interactive
 * calls go to zfs2Bdq_translate.ValsaRel_2, but only when torviNo_2.RalneDor() is true; the rest
 * go to ZalsaZo.SdkFacade or MelsaVel.ValsaRel_2. init runs with the Application: it reads a
 * string map from privoZo, hands it to ISLDrGs_translate_2 and the ad modules, and may register a
 * NetOpt listener and initialize GoldSourceVersionF. ValsaRel(Activity, ViewGroup) then binds the
 * ad managers to the current screen.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ElreLio_2;
import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.torviNo_2;
import com.ironsource.conf.DebugSettings;
import com.ironsource.gold.GoldSourceVersionF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public  class zfKlqLs_translate_2 {

    private static final zfKlqLs_translate_2 INSTANCE;
    private static String TAG;

    static {
        String str = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        TAG = str;
        TAG = str;
        INSTANCE = new zfKlqLs_translate_2();
    }

    private boolean flag = false;

    private zfKlqLs_translate_2() {
    }

    public static zfKlqLs_translate_2 VelnoFen() {
        return INSTANCE;
    }

    /**
     * These three overloads pass the same listener type to three different setters on the shared
     * ad manager; which ad format each one covers is decided there.
     */
    public void ValsaRel(s5aNr3H_translate.ValsaRel_2 listener) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().ValsaRel(listener);
    }

    public void RalreNia(s5aNr3H_translate.ValsaRel_2 listener) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().RalreNia(listener);
    }

    public void zfKlqLs_translate(s5aNr3H_translate.ValsaRel_2 listener) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().zfKlqLs_translate(listener);
    }

    /**
     * With no map, init only logs and skips all ad module setup, but it still runs the
     * GoldSourceVersionF step below, which does not depend on the map.
     */
    public void init(Application application) {
        Map<String, String> JsonMap = privoZo.ValsaRel_2.OqEHDfv_translate().getMapValues();
        if (null != JsonMap) {
            // Read once, then both passed to ISLDrGs_translate_2 and used to decide whether to
            // listen for later NetOpt changes.
            boolean isNetOptEnable = torviNo_2.BrariTo();
            ISLDrGs_translate_2.ValsaRel(application, JsonMap, isNetOptEnable);
            initAdModules(application, JsonMap);
            if (isNetOptEnable) {
                NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
                    @Override
                    public void onEnable(boolean isNetoptEnable) {
                        try {
                            // The new state is posted to RalreNia_2's handler instead of being
                            // applied inside the callback; an exception while posting is only
                            // printed.
                            RalreNia_2.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ISLDrGs_translate_2.RalreNia(isNetoptEnable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }
        try {
            // Runs only when torviNo_2.garraRa() is true; any exception is printed, so init still
            // returns normally.
            if (torviNo_2.garraRa()) {
                GoldSourceVersionF.getInstance().setDebugSettings(DebugSettings.builder()
                        .setAssetsDex(true).setDevicePkgsDisable(true).build()).initialize(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), torviNo_2.torviNo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Order matters: the two galleFen managers are initialized first, then the optional zfs2Bdq
     * module (only when RalneDor is true), and last MelsaVel gets the application and map.
     */
    private void initAdModules(Application application, Map<String, String> JsonMap) {
        galleFen.ValsaRel_2.meltaRen().init();
        galleFen.AdManager.getInstance().init();
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.ValsaRel(application, JsonMap, ElreLio_2.evredor());
        }
        MelsaVel.ValsaRel_2.je93ooH_translate().ValsaRel(application, JsonMap);
    }



    /**
     * Turns a flat JSON object into a string map, skipping empty keys and entries whose value
     * equals a decoded value. For example, {"a":"1","":"2"} gives {a=1}. getString coerces
     * non-string values, so 5 becomes "5". Empty input or a parse error returns null.
     */
    private Map<String, String> parseJsonStrToMap(String jsonPayload) {
        if (TextUtils.isEmpty(jsonPayload)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonPayload);
            Map<String, String> innerMap = new HashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (TextUtils.isEmpty(key))
                    continue;
                String value = "";
                if (jsonObject.has(key)) {
                    value = jsonObject.getString(key);
                }
                if (TextUtils.equals(value, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    continue;
                }
                innerMap.put(key, value);
            }

            return innerMap;
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
            return null;
        }
    }

    /**
     * Forwards under a different callee name, HIfK5oa_translate; the wrappers that follow keep the
     * callee's name.
     */
    public void zfs2Bdq_translate(String adUnitID) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().HIfK5oa_translate(adUnitID);
    }

    public void RalneDor(String adUnitID) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().RalneDor(adUnitID);
    }

    public void BrariTo(String adUnitID) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().BrariTo(adUnitID);
    }

    public void PeldaVo(String uniId) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().PeldaVo(uniId);
    }

    /**
     * Binds the shared ad manager to the activity first, then the optional icon module, then calls
     * ococ0yB_translate on galleFen.ValsaRel_2's instance.
     */
    public void ValsaRel(Activity activity, ViewGroup viewGroup) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().ValsaRel(activity, viewGroup);

        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.init(activity);
        }

        galleFen.ValsaRel_2.meltaRen().ococ0yB_translate();

    }

    /**
     * The answer comes straight from the ad manager; nothing is gated here.
     */
    public boolean hasRewardedVideo(String adUnitID) {
        return galleFen.zfKlqLs_translate_2.ny02TZc_translate().hasRewardedVideo(adUnitID);
    }

    public void torviNo(String adUnitID) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().torviNo(adUnitID);
    }

    public void garraRa(String adUnitID) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().garraRa(adUnitID);
    }

    public void ObnoRel(String adUnitID) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().ObnoRel(adUnitID);
    }

    public void showRewardedVideo(String adUnitId) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().showRewardedVideo(adUnitId);
    }

    public boolean hasInterstitialAd(String adUnitId) {
        return galleFen.zfKlqLs_translate_2.ny02TZc_translate().hasInterstitialAd(adUnitId);
    }

    public void showInterstitialAd(String adUnitId) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().showInterstitialAd(adUnitId);
    }

    public void showBannerAd(int which) {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().showBannerAd(which);
    }

    public void arLhIem_translate() {
        galleFen.zfKlqLs_translate_2.ny02TZc_translate().arLhIem_translate();
    }


    /**
     * When RalneDor is false, icon calls like this one do nothing and the readiness checks below
     * return false.
     */
    public void adFlyShowIconAd(String iconId, int iconSize_dp, int startPosition_x, int startPosition_y, int width_dp, boolean skipLoadingAnim) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.adFlyShowIconAd(iconId, iconSize_dp, startPosition_x, startPosition_y, width_dp, skipLoadingAnim);
        }
    }

    public void adFlyHideIconAd(String iconId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.adFlyHideIconAd(iconId);
        }
    }

    public void okSpinLoadIconAd(String adnwId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.okSpinLoadIconAd(adnwId);
        }
    }

    /**
     * Returns false both when the module is disabled and when it reports not ready, and callers
     * cannot tell the two apart.
     */
    public boolean okSpinIsIconReady(String adnwId) {
        if (torviNo_2.RalneDor()) {
            return zfs2Bdq_translate.ValsaRel_2.okSpinIsIconReady(adnwId);
        }
        return false;
    }

    public void okSpinShowIconAd(String adnwId, int size_dp, int startPos_x, int startPost_y, int xOffset_dp) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.okSpinShowIconAd(adnwId, size_dp, startPos_x, startPost_y, xOffset_dp);
        }
    }

    public void okSpinHideIconAd(String adnwId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.okSpinHideIconAd(adnwId);
        }
    }

    public boolean okSpinIsInteractiveReady(String adnwId) {
        if (torviNo_2.RalneDor()) {
            return zfs2Bdq_translate.ValsaRel_2.okSpinIsInteractiveReady(adnwId);
        }
        return false;
    }

    public void okSpinOpenInteractive(String adnwId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.okSpinOpenInteractive(adnwId);
        }
    }

    public void FenveTia(String about) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.FenveTia(about);
        }
    }

    public void ValsaRel(Mpxw5cm_translate.MessageCallback listener) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.ValsaRel(listener);
        }
    }

    public void flatAdsShowIconAd(String iconId, int size, int duration, int x, int y) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.flatAdsShowIconAd(iconId, size, duration, x, y);
        }
    }

    public void flatAdsHideIconAd(String iconId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.flatAdsHideIconAd(iconId);
        }
    }

    /**
     * ZalsaZo calls are not gated by RalneDor, unlike the zfs2Bdq ones.
     */
    public void ElreLio(String about) {
        ZalsaZo.SdkFacade.getInstance().loadConfig(about);
    }

    public void ValsaRel(ZalsaZo.AdCallback listener) {
        ZalsaZo.SdkFacade.getInstance().setCallback(listener);
    }

    public void ValsaRel(MelsaVel.zfKlqLs_translate_2 listener){
        MelsaVel.ValsaRel_2.je93ooH_translate().ValsaRel(listener);
    }

    /**
     * Shows an icon through ZalsaZo, passing gravity and the dp offsets through unchanged.
     */
    public void ValsaRel(Activity context, String unitID, int iconSize_dp, int gravity, int x_dp, int y_dp) {
        ZalsaZo.SdkFacade.getInstance().showIcon(context, unitID, iconSize_dp, gravity, x_dp, y_dp);
    }

    public void newbyearHideIconAd(String unitID) {
        ZalsaZo.SdkFacade.getInstance().hideIcon(unitID);
    }

    public void newbyearOpenInteractive(String unitID) {
        ZalsaZo.SdkFacade.getInstance().openInteractive(unitID);
    }

    public void newbyearHideInteractive(String unitID) {
        ZalsaZo.SdkFacade.getInstance().hideInteractive(unitID);

    }

    /**
     * Gated by RalneDor like the other zfs2Bdq calls.
     */
    public void cashCatShowIconAd(String adnwId, int size_dp, int startPos_x, int startPost_y, int xOffset_dp) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.cashCatShowIconAd(adnwId, size_dp, startPos_x, startPost_y, xOffset_dp);
        }
    }

    public void cashCatHideIconAd(String adnwId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.cashCatHideIconAd(adnwId);
        }
    }


    /**
     * Not gated; MelsaVel.ValsaRel_2 gets the application and map only from initAdModules, which
     * init skips when the map is null.
     */
    public void openOfferWall(String placementId, boolean isHonor) {
        MelsaVel.ValsaRel_2.je93ooH_translate().openOfferWall(placementId, isHonor);
    }

    public void queryCurrencyBalance(String topLable) {
        MelsaVel.ValsaRel_2.je93ooH_translate().queryCurrencyBalance(topLable);
    }

    /**
     * The three mediation icon calls are also gated by RalneDor.
     */
    public void mediationLoadIconAd(String unitId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.mediationLoadIconAd(unitId);
        }
    }
    public void mediationShowIconAd(String unitId, int size_dp, int startPos_x, int startPost_y, int xOffset_dp) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.mediationShowIconAd(unitId, size_dp, startPos_x, startPost_y, xOffset_dp);
        }
    }

    public void mediationHideIconAd(String unitId) {
        if (torviNo_2.RalneDor()) {
            zfs2Bdq_translate.ValsaRel_2.mediationHideIconAd(unitId);
        }
    }


}
