package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import stub.ads.AdScreen;

/**
 * Part of the AppLovin MAX stand-in: what its interstitial, rewarded and app-open ads share. loadAd() loads one
 * ad for the unit on the main looper (an empty unit id fails with code 1); showAd() opens it as a plain
 * full-screen page and calls back displayed and revenue, clicked on a click, hidden when the page is closed.
 */
class FullscreenAd {
    static final int COLOR = 0xFF1565C0;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final Activity activity;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private ServedAd loaded;

    FullscreenAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activity = context instanceof Activity ? (Activity) context : null;
        AdScreen.track(context);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        AdScreen.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(1, "ad unit id is empty"));
                }
                return;
            }
            // Every load with a non-empty unit id fills at once, so the no-fill and network
            // failures that MAX can report never occur here.
            loaded = new ServedAd(adUnitId, format);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        AdScreen.post(() -> {
            ServedAd ad = loaded;
            if (ad == null) {
                if (listener != null) {
                    listener.onAdDisplayFailed(new ServedAd(adUnitId, format), new MaxError(2, "no ad loaded"));
                }
                return;
            }
            Dialog page = AdScreen.open(activity != null && !activity.isFinishing() ? activity : AdScreen.activity(),
                    format.getDisplayName() + "\n" + adUnitId + (placement == null ? "" : "\n" + placement), COLOR,
                    () -> {
                        if (listener != null) {
                            listener.onAdClicked(ad);
                        }
                    },
                    () -> {
                        closed(ad);
                        if (listener != null) {
                            listener.onAdHidden(ad);
                        }
                    });
            if (page == null) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError(3, "no activity to show on"));
                }
                return;
            }
            loaded = null;
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            displayed(ad);
        });
    }

    /** After the ad is displayed. */
    void displayed(ServedAd ad) {
    }

    /** When its page is closed, before onAdHidden. */
    void closed(ServedAd ad) {
    }
}
