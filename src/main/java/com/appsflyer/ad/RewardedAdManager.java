/*
 * Keeps one shared rewarded-video slot: loadAd gets a RalreNia.zfKlqLs_translate_2 from its static
 * ValsaRel factory, attaches a MaxRewardedAdListener and starts loading, and hasRewardedVideo and
 * showRewardedVideo then read and show it. An ad unit id must be set before init, since loadAd
 * refuses an empty one. Callbacks are passed on to the ValsaRel_2 listener, tagged with the static
 * currentPlacement; a reward is passed on as onAdRewarded. Load and display failures schedule
 * reloads with a doubling wait. A close reloads at once, and a display that never closes is caught
 * by a 45-second check in hasRewardedVideo.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {

    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[0], "");
    /**
     * Replaced on each loadAd call that passes its checks, and null before the first one.
     */
    private RalreNia.zfKlqLs_translate_2 rewardedAd;
    private static final RewardedAdManager INSTANCE = new RewardedAdManager();
    private String adUnitId = "";
    private int retryAttempt = 0;
    /**
     * Set when an ad is displayed and cleared to 0 on close, so a nonzero value means a display
     * has started without a close callback.
     */
    private long lastDisplayTime = 0L;
    private ValsaRel_2 listener = null;
    /**
     * Static and set only by a show, so load callbacks carry the previous show's placement, or an
     * empty string before any show.
     */
    public static String currentPlacement = "";

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    public RewardedAdManager init(Activity activity) {
        loadAd(activity);
        return this;
    }

    /**
     * Besides answering readiness, this check may start a reload as a side effect, though it still
     * returns false on that call.
     */
    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        }
        // Reload if an ad has been on display for too long without closing
        if (lastDisplayTime > 0 && System.currentTimeMillis() - lastDisplayTime > 45 * 1000) {
            // For example, a display at time T followed by a check at T plus 50000 ms while not
            // ready triggers one reload; clearing the stamp stops later checks from reloading
            // again until the next display.
            lastDisplayTime = 0;
            rewardedAd.loadAd();
        }
        return false;
    }

    /**
     * Recording the placement first lets the display, reward and close callbacks report it; if no
     * ad is ready, nothing is shown.
     */
    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedAdManager setListener(ValsaRel_2 adListener) {
        this.listener = adListener;
        return this;
    }

    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * An empty id or the id already held is only logged; a new id is stored and loaded with the
     * activity from com.appsflyer.ElreLio_2.s5aNr3H_translate().
     */
    public RewardedAdManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
        loadAd(com.appsflyer.ElreLio_2.s5aNr3H_translate());
        return this;
    }

    private void loadAd(Activity activity) {
        // Any exception while building or loading is printed and swallowed, so a caller never sees
        // it, and rewardedAd may keep its earlier value.
        try {

            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
                return;
            }
            if (TextUtils.equals(adUnitId, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""))) {
                Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
                return;
            }
            // All three checks return before rewardedAd is replaced, so a rejected call keeps the
            // ad already loaded.
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
                return;
            }
            rewardedAd = RalreNia.zfKlqLs_translate_2.ValsaRel(adUnitId, activity);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdLoaded(currentPlacement);
                    }
                    resetRetryAttempt();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError e) {

                    Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""), ValsaRel.ValsaRel_2.RalreNia(new byte[0], "") + e.getMessage());

                    if (listener != null) {
                        listener.Mpxw5cm_translate(currentPlacement);
                    }
                    scheduleRetry();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // Stamped here, the display time lets hasRewardedVideo reload the slot if no
                    // close callback arrives.
                    lastDisplayTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onAdShow(currentPlacement);
                    }

                    resetRetryAttempt();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // The stamp is cleared before the listener is told, then the retry count is
                    // reset so the immediate reload starts from a 1-second retry wait.
                    lastDisplayTime = 0;
                    if (listener != null) {
                        listener.onAdClosed(currentPlacement);
                    }
                    resetRetryAttempt();
                    if (rewardedAd != null) {
                        rewardedAd.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    if (listener != null) {
                        listener.onAdClicked(currentPlacement);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                    Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""), ValsaRel.ValsaRel_2.RalreNia(new byte[0], "") + e.getAdLoadFailureInfo());
                    scheduleRetry();
                }

                @Override
                public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                    if (listener != null) {
                        listener.onAdRewarded(currentPlacement);
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd maxAd) {

                }

                @Override
                public void onRewardedVideoCompleted(MaxAd maxAd) {

                }
            });
            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Exponential backoff, capped at 2^9 seconds.
    private void scheduleRetry() {
        // Attempts 0 to 9 give waits of 1000 up to 512000 ms; the clamp holds every failure from
        // the tenth on at 512000 ms.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        int delay = (int) Math.pow(2, retryAttempt) * 1000;
        com.appsflyer.ElreLio_2.getHandler().postDelayed(loadRunnable, delay);
        retryAttempt++;
    }

    /**
     * The field is read when the runnable runs, so a delayed retry loads whichever wrapper is
     * current at that moment, or does nothing if it is null.
     */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };


    private void resetRetryAttempt() {
        retryAttempt = 0;
    }
}
