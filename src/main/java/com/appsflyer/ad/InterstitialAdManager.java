/*
 * Keeps one shared interstitial slot: loadAd builds a RalreNia.InterstitialAdWrapper for the
 * stored ad unit id, attaches a MaxAdListener and starts loading, and hasInterstitialAd and
 * showInterstitialAd then read and show it. Callers must set an ad unit id before init, because
 * loadAd refuses an empty id. Every SDK callback is passed on to the ValsaRel_2 listener, tagged
 * with the static currentPlacement. Failed loads or displays schedule a reload whose wait doubles
 * with each consecutive failure, and closing an ad starts the next load at once.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialAdManager {

    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[0], "");
    /**
     * Replaced on every loadAd call that passes its checks, and null before the first one.
     */
    private RalreNia.InterstitialAdWrapper interstitialAd;
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    /**
     * Epoch milliseconds of the last display or close, and 0 until the first display.
     */
    private long lastShownTime = 0L;
    private ValsaRel_2 listener = null;
    private String adUnitId = "";
    /**
     * Counts consecutive failures since the last load, display or close, and is used as the
     * exponent of the next retry wait.
     */
    private int retryAttempt = 0;
    /**
     * Static and set only by a show, so load callbacks report the placement of the previous show,
     * or an empty string before any show.
     */
    public static String currentPlacement = "";

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public InterstitialAdManager init(Activity activity) {
        loadAd(activity);
        return this;
    }


    /**
     * Returns true only when a wrapper exists and reports itself ready, and never starts a load
     * itself.
     */
    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) {
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * The placement is recorded before showing so that the display, click and close callbacks
     * report it; if no ad is ready, nothing happens.
     */
    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            currentPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void updateLastShownTime() {
        this.lastShownTime = new Date().getTime();
    }

    public InterstitialAdManager setListener(ValsaRel_2 adListener) {
        this.listener = adListener;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * An empty id or the id already held is only logged; a new id is stored and a fresh load
     * starts with the activity from com.appsflyer.ElreLio_2.s5aNr3H_translate().
     */
    public InterstitialAdManager updateAdUnitId(String adUnitId) {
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
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
            return;
        }
        if (TextUtils.equals(adUnitId, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""))) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
            return;
        }
        // Each early return comes before the wrapper is replaced, so a rejected call keeps any ad
        // already loaded.
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""));
            return;
        }

        interstitialAd = new RalreNia.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(currentPlacement);
                }
                resetRetryAttempt();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError e) {
                Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[0], ""), ValsaRel.ValsaRel_2.RalreNia(new byte[0], "") + e.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.Mpxw5cm_translate(currentPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdShow(currentPlacement);
                }
                updateLastShownTime();
                resetRetryAttempt();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The slot is refilled at once after a close, and the reset count makes the next
                // failure wait 1 second again.
                resetRetryAttempt();


                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdClosed(currentPlacement);
                }
                updateLastShownTime();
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
        });
        interstitialAd.loadAd();
    }

    // Exponential backoff, capped at 2^9 seconds.
    private void scheduleRetry() {
        // The clamp comes before the delay is computed, so attempts 0 to 9 wait 1000, 2000, and so
        // on up to 512000 ms, and every failure from the tenth on waits 512000 ms.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        int delay = (int) Math.pow(2, retryAttempt) * 1000;
        com.appsflyer.ElreLio_2.getHandler().postDelayed(loadRunnable, delay);
        retryAttempt++;
    }

    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

    private void resetRetryAttempt() {
        retryAttempt = 0;
    }
}
