package com.dhcw.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dhcw.sdk.manager.BDManager;

import stub.ads.AdScreen;

/**
 * Stand-in for the BDAdvance floating icon (an ad service not rebuilt here): loadAd fills the given layout with a
 * plain solid-colour icon on the main looper and calls back shown (failing with code 1 before the SDK is
 * initialised or with an empty placement id); a click calls back clicked and opens the activity page as a plain
 * screen, whose closing calls back activity closed.
 */
public class BDAdvanceFloatIconAd {
    private final Activity activity;
    private final FrameLayout layout;
    private final String placementId;
    private BDAdvanceFloatIconListener listener;

    public BDAdvanceFloatIconAd(Activity activity, FrameLayout layout, String placementId) {
        this.activity = activity;
        this.layout = layout;
        this.placementId = placementId;
    }

    public void setBdAdvanceFloatIconListener(BDAdvanceFloatIconListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdScreen.post(() -> {
            if (!BDManager.getStance().issInit() || TextUtils.isEmpty(placementId)) {
                listener.onAdFailed(1, "SDK not initialized or placement id empty");
                return;
            }
            TextView icon = AdScreen.view(activity, "BDAdvance\n" + placementId, BDAdvanceInteractionAd.COLOR);
            icon.setOnClickListener(v -> {
                listener.onAdClicked();
                AdScreen.open(activity, "BDAdvance activity\n" + placementId, BDAdvanceInteractionAd.COLOR,
                        () -> { }, listener::onActivityClosed);
            });
            layout.removeAllViews();
            layout.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
        });
    }
}
