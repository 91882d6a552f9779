/*
 * Wraps rewarded, interstitial and banner ad handling behind one singleton: config JSON strings
 * are parsed once per kind and their arrays handed to AdManager and zfs2Bdq_translate.ValsaRel_2,
 * while ValsaRel(Activity, ViewGroup) registers manager listeners that turn ad callbacks into
 * tracked events and into calls on three s5aNr3H_translate.ValsaRel_2 listeners. The
 * interstitialShowPending field is the shared state that links the sections: showRewardedVideo and
 * ObnoRel set it when no rewarded ad exists and an interstitial is shown instead,
 * showInterstitialAd clears it, and the interstitial callbacks read it to decide whether to track
 * and to report a reward. Interstitial show and close callbacks also stamp lastAdShownTime. Each
 * callback reads its listener field when it fires, so listeners may be set before or after
 * registration.
 */
package galleFen;

import RalnoDex.torviNo_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.ad.RewardedAdManager;
import com.appsflyer.ad.galleFen_2;
import com.appsflyer.seldaRa_2;

import java.util.Date;

import evredor.RewardedAdListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class zfKlqLs_translate_2 {

    private static String TAG = "";

    static {
        // Static initialisers run in textual order, so TAG is filled here before INSTANCE below is
        // constructed.
        TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    // singleton start
    private static final zfKlqLs_translate_2 INSTANCE = new zfKlqLs_translate_2();

    /**
     * The instance is created eagerly during class initialisation, so every caller on every thread
     * gets the same object without locking.
     */
    public static zfKlqLs_translate_2 ny02TZc_translate() {
        return INSTANCE;
    }

    private zfKlqLs_translate_2() {}
    // singleton finished

    private boolean configOneApplied = false;
    /**
     * Each flag guards one config method; it becomes true only after that method has handed a
     * non-empty array to a manager, so failed or empty configs leave it false and a later call can
     * try again.
     */
    private boolean interstitialConfigApplied = false;
    private boolean bannerConfigApplied = false;
    private boolean arrayConfigApplied = false;

    /**
     * A null listener means the matching callbacks are tracked but not forwarded anywhere.
     */
    private s5aNr3H_translate.ValsaRel_2 bannerListener = null;
    private s5aNr3H_translate.ValsaRel_2 interstitialListener = null;
    private s5aNr3H_translate.ValsaRel_2 rewardedListener = null;
    /**
     * True while an interstitial stands in for a missing rewarded ad; the interstitial callbacks
     * use it to choose between plain and rewarded handling.
     */
    private boolean interstitialShowPending = false;

    /**
     * Replaces any earlier banner listener; passing null stops forwarding.
     */
    public void ValsaRel(s5aNr3H_translate.ValsaRel_2 listener) {
        bannerListener = listener;
    }

    public void RalreNia(s5aNr3H_translate.ValsaRel_2 listener) {
        interstitialListener = listener;
    }

    public void zfKlqLs_translate(s5aNr3H_translate.ValsaRel_2 listener) {
        rewardedListener = listener;
    }

    /**
     * Sends an event; optional values are only added when not empty.
     * @param eventName required event name
     * @param state optional state value
     * @param network optional network value
     * @param placementId optional placement id value
     */
    private void trackEvent(final String eventName, final String state,
            final String network, final String placementId) {
        // Builds a nested object: the outer one holds a fixed key/value pair plus the inner event
        // object, and the inner one always holds the name while optional values are skipped when
        // TextUtils.isEmpty is true, which includes null. For example, torviNo("p1") produces an
        // inner object with only the name and the placement.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject eventValue = new JSONObject();
            eventValue.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), eventName);
            if (!TextUtils.isEmpty(state)) {
                eventValue.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), state);
            }
            if (!TextUtils.isEmpty(network)) {
                eventValue.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), network);
            }
            if (!TextUtils.isEmpty(placementId)) {
                eventValue.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), placementId);
            }
            jsonObject.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            jsonObject.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), eventValue);

            // Hands the finished object to torviNo_2.RalreNia under a key from
            // ValsaRel.ValsaRel_2.RalreNia; any exception while building or sending is printed and
            // swallowed, so tracking never fails the caller.
            torviNo_2.RalreNia(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Rewarded Section Start*/

    /**
     * Parses the rewarded config json once and hands its arrays to the ad managers
     * @param config config json string
     */
    public void HIfK5oa_translate(String config) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + config);

        // A null or empty config returns before any parsing.
        if (TextUtils.isEmpty(config)) return;
        if (configOneApplied) return;
        else {
            try {
                // Malformed JSON throws here and is silently ignored by the catch below, leaving
                // the flag false.
                JSONObject jPayload = new JSONObject(config);
                // Nothing is applied unless com.appsflyer.torviNo_2.RalneDor() returns true and
                // both keys are present.
                if (com.appsflyer.torviNo_2.RalneDor() &&
                        jPayload.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) &&
                        jPayload.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {

                    JSONArray googleAdsConfig = jPayload.optJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    JSONArray mopubConfig = jPayload.optJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                    if (googleAdsConfig != null && googleAdsConfig.length() > 0) {
                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        AdManager.getInstance().ValsaRel(googleAdsConfig);
                        // The flag is set only by the first array, so a payload whose first array
                        // is empty but whose second is not passes the second array again on every
                        // call.
                        configOneApplied = true;
                    }

                    if (mopubConfig != null && mopubConfig.length() > 0) {
                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        zfs2Bdq_translate.ValsaRel_2.ValsaRel(mopubConfig);
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Registers the rewarded callbacks that track events and forward to the rewarded listener
     * @param activity activity used for initialisation
     */
    private void initRewardedCallbacks(Activity activity) {
        // RewardedAdManager is initialised with the activity before the listener is registered on
        // AdManager.
        RewardedAdManager.getInstance().init(activity);

        AdManager.getInstance().ValsaRel(new RewardedAdListener() {
            @Override
            public void ValsaRel(evredor.RewardedAd adObject) {
                // A shown rewarded ad is tracked with its network and placement, then reported to
                // the rewarded listener by placement name.
                trackEvent(
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        adObject.getNetwork(),
                        adObject.getPlacementName());
                
                if (rewardedListener != null) {
                    rewardedListener.onAdShow(adObject.getPlacementName());
                }
            }

            @Override
            public void RalreNia(final evredor.RewardedAd adObject) {
                // Reward is tracked before the listener hears onAdRewarded.
                trackEvent(
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        adObject.getNetwork(),
                        adObject.getPlacementName());

                if (rewardedListener != null) {
                    rewardedListener.onAdRewarded(adObject.getPlacementName());
                }
            }

            @Override
            public void zfKlqLs_translate(evredor.RewardedAd adObject) {
                // Clicks are forwarded only, with no tracking event.
                if (rewardedListener != null) {
                    rewardedListener.onAdClicked(adObject.getPlacementName());
                }
            }

            @Override
            public void galleFen(evredor.RewardedAd adObject) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClosed(adObject.getPlacementName());
                }
                // Closing a rewarded ad updates InterstitialAdManager's last shown time, not this
                // class's lastAdShownTime.
                com.appsflyer.ad.InterstitialAdManager.getInstance().updateLastShownTime();
            }
        });
    }

    /**
     * Check if a rewarded video or, as fallback, an interstitial ad is available
     * @return true or false based on whether an ad is available or not
     */
    public boolean hasRewardedVideo(String point) {
        // Short-circuit OR: when AdManager has a rewarded video the interstitial check is skipped;
        // otherwise availability falls back to hasInterstitialAd, matching the fallback in
        // showRewardedVideo.
        return AdManager.getInstance().hasRewardedVideo(point) || hasInterstitialAd(point);
    }

    public void torviNo(String placementId) {
        // Tracks an event carrying only the placement id; state and network are null and therefore
        // left out.
        trackEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null, null, placementId);
    }

    public void garraRa(String placementId) {
        trackEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null , null , placementId);
    }

    /**
     * Same branching as showRewardedVideo but without the tracking event.
     */
    public void ObnoRel(String point) {
        if (AdManager.getInstance().hasRewardedVideo(point)) {
            AdManager.getInstance().showRewardedVideo(point);
        } else {
            // The flag is set before the show call so callbacks fired by that show already see it.
            interstitialShowPending = true;
            AdManager.getInstance().showInterstitialAd(point);
        }
    }

    /**
     * Display rewarded ad
     */
    public void showRewardedVideo(String point) {
        // Tracked before the availability check, so the request is recorded even when an
        // interstitial is shown instead.
        trackEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null, null, point);
        
        // Display rewarded ad if available, otherwise an interstitial
        if (AdManager.getInstance().hasRewardedVideo(point)) {
            AdManager.getInstance().showRewardedVideo(point);
        } else {
            interstitialShowPending = true;
            AdManager.getInstance().showInterstitialAd(point);
        }
    }

    /* Rewarded Section Finished*/

    /* Interstitials Section Start*/

    /**
     * Parses the interstitial config json once and hands its arrays to the ad managers
     * @param config config json string
     */
    public void RalneDor(String config) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + config);

        if (TextUtils.isEmpty(config)) return;
        // Once an interstitial config has been applied, later calls return here.
        if (interstitialConfigApplied) return;
        else {
            try {
                JSONObject jPayload = new JSONObject(config);
                if (com.appsflyer.torviNo_2.RalneDor() &&
                        jPayload.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) &&
                        jPayload.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {

                    JSONArray googleAdsConfig = jPayload.optJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    JSONArray mopubConfig = jPayload.optJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                    if (googleAdsConfig != null && googleAdsConfig.length() > 0) {
                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        // Interstitial arrays go to AdManager.RalreNia, whereas the rewarded
                        // section uses AdManager.ValsaRel.
                        AdManager.getInstance().RalreNia(googleAdsConfig);
                        interstitialConfigApplied = true;
                    }

                    if (mopubConfig != null && mopubConfig.length() > 0) {
                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        zfs2Bdq_translate.ValsaRel_2.RalreNia(mopubConfig);
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Registers the interstitial callbacks that track events and forward to the listeners
     * @param activity activity used for initialisation
     */
    private void initInterstitialCallbacks(Activity activity) {
        // InterstitialAdManager is initialised with the activity before this listener is
        // registered.
        com.appsflyer.ad.InterstitialAdManager.getInstance().init(activity);
        AdManager.getInstance().ValsaRel(new evredor.InterstitialAdListener() {
            @Override
            public void ValsaRel(evredor.InterstitialAd adObject) {
                // Track only when shown as fallback for a rewarded ad
                if (interstitialShowPending) {
                    trackEvent(
                            ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                            ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                            adObject.getNetwork(),
                            adObject.getPlacementName());
                }
                // The interstitial listener is told of every show, fallback or not.
                if (interstitialListener != null) {
                    interstitialListener.onAdShow(adObject.getPlacementName());
                }
                
                // Update lastShown time
                updateLastAdShownTime();
            }

            @Override
            public void RalreNia(evredor.InterstitialAd adObject) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked(adObject.getPlacementName());
                }
            }

            @Override
            public void zfKlqLs_translate(final evredor.InterstitialAd adObject) {
                // On close of a fallback interstitial, the close counts as a reward: the rewarded
                // listener gets onAdRewarded then onAdClosed in that order, and afterwards the
                // interstitial listener gets onAdClosed; the flag is not changed here.
                if (interstitialShowPending) {
                    trackEvent(
                            ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                            ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                            adObject.getNetwork(),
                            adObject.getPlacementName());
                    
                    // Forward rewarded and closed to the rewarded listener
                    if (rewardedListener != null) {
                        rewardedListener.onAdRewarded(adObject.getPlacementName());
                        rewardedListener.onAdClosed(adObject.getPlacementName());
                    }
                }
                
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(adObject.getPlacementName());
                }
                
                // Update lastShown time
                updateLastAdShownTime();
            }
        });
    }
    /**
     * Check if interstitial ad is available
     * @return true or false based on whether interstitial ad is available or not
     */
    public boolean hasInterstitialAd(String point) {
        // Delegates directly; does not look at rewarded availability.
        return AdManager.getInstance().hasInterstitialAd(point);
    }

    /**
     * Show Interstitial ads
     */
    public void showInterstitialAd(String point) {
        // Clearing the flag first makes a direct interstitial show count as a plain interstitial,
        // so no reward is reported when it closes.
        interstitialShowPending = false;
        AdManager.getInstance().showInterstitialAd(point);
    }

    /* Interstitials Section Finished */

    /* Banner Section Start */

    /**
     * Parses the banner config json once and hands its array to the banner manager
     * @param config config json string
     */
    public void BrariTo(String config) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + config);

        if (TextUtils.isEmpty(config)) return;
        if (bannerConfigApplied) return;
        else {
            try {
                JSONObject jPayload = new JSONObject(config);
                // Banner configs need only one key, and only the second array kind is read.
                if (com.appsflyer.torviNo_2.RalneDor() &&
                        jPayload.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {


                    JSONArray mopubConfig = jPayload.optJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                    if (mopubConfig != null && mopubConfig.length() > 0) {
                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        zfs2Bdq_translate.ValsaRel_2.zfKlqLs_translate(mopubConfig);
                        // Set only after a non-empty array is passed on.
                        bannerConfigApplied = true;
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Unlike the other config methods, this one expects the whole string to be a JSON array rather
     * than an object.
     */
    public void PeldaVo(String config) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + config);

        if (TextUtils.isEmpty(config)) return;
        if (arrayConfigApplied) return;
        else {
            try {
                if (com.appsflyer.torviNo_2.RalneDor()) {
                    // A string that is not a JSON array throws here; the catch logs the message
                    // instead of ignoring it, and the flag stays false.
                    JSONArray mopubConfig = new JSONArray(config);

                    if (mopubConfig.length() > 0) {
                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        zfs2Bdq_translate.ValsaRel_2.galleFen(mopubConfig);
                        arrayConfigApplied = true;
                    }
                }
            } catch (Exception e) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + e.getMessage());
            }
        }
    }

    /**
     * Initialises tracking, rewarded and interstitial callbacks and the banner
     * @param activity Required parameter for initialising ad networks
     */
    public void ValsaRel(Activity activity, ViewGroup adContainer) {
        // ISLDrGs_translate_2.RalreNia receives the activity first, then rewarded callbacks,
        // interstitial callbacks and the banner are set up in that order.
        ISLDrGs_translate_2.RalreNia(activity);
        
        initRewardedCallbacks(activity);
        
        initInterstitialCallbacks(activity);
        
        loadBanner(activity, adContainer);
    }

    
    /**
     * Delegates to the galleFen_2 singleton with the position unchanged.
     */
    public void showBannerAd(final int adPosition) {
        galleFen_2.MyVf0Ub_translate().showBannerAd(adPosition);
    }

    public void arLhIem_translate() {
        galleFen_2.MyVf0Ub_translate().arLhIem_translate();
    }

    private void loadBanner(Activity activity, ViewGroup adContainer) {

        // The listener is registered on the galleFen_2 singleton, and ValsaRel(activity,
        // adContainer) is chained on the returned object, so the listener is in place before
        // loading with the container.
        galleFen_2.MyVf0Ub_translate().ValsaRel(new com.appsflyer.ad.ValsaRel_2() {
            @Override
            public void onAdLoaded(String network) {
                // Banner callbacks pass the network name through unchanged, not a placement name.
                if (bannerListener != null) {
                    bannerListener.onAdLoaded(network);
                }
            }

            @Override
            public void Mpxw5cm_translate(String network) {
                if (bannerListener != null) {
                    bannerListener.Mpxw5cm_translate(network);
                }
            }

            @Override
            public void onAdShow(String network) {
                if (bannerListener != null) {
                    bannerListener.onAdShow(network);
                }
            }

            @Override
            public void onAdClicked(String network) {
                if (bannerListener != null) {
                    bannerListener.onAdClicked(network);
                }
            }

            @Override
            public void onAdRewarded(String network) {
                if (bannerListener != null) {
                    bannerListener.onAdRewarded(network);
                }
            }

            @Override
            public void onAdClosed(String network) {
                if (bannerListener != null) {
                    bannerListener.onAdClosed(network);
                }
            }
        }).ValsaRel(activity, adContainer);
    }

    /* Banner Section Finished */
    
    private long lastAdShownTime = 0;

    /**
     * Get lastAdShownTime
     */
    public long Sp4nFDR_translate() {
        // Returns 0 until an interstitial has been shown or closed; afterwards milliseconds since
        // the epoch.
        return lastAdShownTime;
    }

    /**
     * Set lastAdShownTime to the current time
     */
    private void updateLastAdShownTime() {
        // Date().getTime() reads the wall clock in milliseconds, so the value can move backwards
        // if the device clock is changed.
        lastAdShownTime = new Date().getTime();
    }
    
}
