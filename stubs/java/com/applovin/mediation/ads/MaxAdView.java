package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import stub.ads.AdScreen;

/**
 * Stand-in for AppLovin MAX's banner view (ad service not rebuilt). loadAd() fills it with a plain solid-colour
 * banner for the unit on the main looper (an empty unit id fails with code 1); while it is in a window each
 * loaded banner calls back displayed and revenue, a click calls back clicked, leaving the window calls back
 * hidden. With auto-refresh on, a banner in a window loads a new one every 30 seconds.
 */
public class MaxAdView extends FrameLayout {
    /**
     * Fixed here, whereas MAX takes the banner refresh interval from the ad unit's settings.
     */
    private static final long REFRESH_MILLIS = 30_000;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::loadAd;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private ServedAd ad;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        AdScreen.track(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        AdScreen.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(1, "ad unit id is empty"));
                }
                return;
            }
            // Loads never fail for a non-empty unit id, so no-fill never reaches the listener
            // here.
            ServedAd banner = new ServedAd(adUnitId, MaxAdFormat.BANNER);
            ad = banner;
            TextView view = AdScreen.view(getContext(), MaxAdFormat.BANNER.getDisplayName() + " " + adUnitId, FullscreenAd.COLOR);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(banner);
                }
            });
            removeAllViews();
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded(banner);
            }
            if (isAttachedToWindow()) {
                impression();
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        scheduleRefresh();
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        handler.removeCallbacks(refresh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null) {
            impression();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(refresh);
        if (ad != null && listener != null) {
            listener.onAdHidden(ad);
        }
    }

    private void impression() {
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        handler.removeCallbacks(refresh);
        if (autoRefresh && ad != null && isAttachedToWindow()) {
            handler.postDelayed(refresh, REFRESH_MILLIS);
        }
    }
}
