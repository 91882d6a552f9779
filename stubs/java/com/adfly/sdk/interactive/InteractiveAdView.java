package com.adfly.sdk.interactive;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;

import stub.ads.AdScreen;

/**
 * Stand-in for the Adfly interactive ad view (an ad service not rebuilt here): showAd loads, on the main looper,
 * a plain solid-colour icon of the given size for the placement (failing before the SDK is initialised or with
 * an empty placement), then calls back loaded and impression; a click on it calls back clicked and opens the
 * interactive page as a plain screen, whose closing calls back closed.
 */
public class InteractiveAdView extends FrameLayout implements AdflyAd {
    private static final int COLOR = 0xFF2E7D32;

    private final Activity activity;
    private InteractiveAdListener listener;
    private String unitId;

    public InteractiveAdView(Activity activity) {
        super(activity);
        this.activity = activity;
        AdScreen.track(activity);
    }

    public void setAdListener(InteractiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    /** The third argument's meaning is not known from the callers (they pass false); it is not used. */
    public void showAd(int width, int height, boolean option, String placementId) {
        AdScreen.post(() -> {
            unitId = placementId;
            if (!AdFlySdk.isInitialized() || TextUtils.isEmpty(placementId)) {
                if (listener != null) {
                    listener.onAdLoadFailure(this, new AdError(1, AdFlySdk.isInitialized() ? "placement id is empty" : "SDK not initialized"));
                }
                return;
            }
            TextView icon = AdScreen.view(getContext(), "Adfly\n" + placementId, COLOR);
            icon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
                AdScreen.open(activity, "Adfly interactive\n" + placementId, COLOR, () -> { }, () -> {
                    if (listener != null) {
                        listener.onAdClosed(this);
                    }
                });
            });
            removeAllViews();
            addView(icon, new LayoutParams(width, height));
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onAdImpression(this);
            }
        });
    }
}
