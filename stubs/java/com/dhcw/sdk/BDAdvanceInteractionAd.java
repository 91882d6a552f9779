package com.dhcw.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.dhcw.sdk.manager.BDManager;

import stub.ads.AdScreen;

/**
 * Stand-in for the BDAdvance interstitial (an ad service not rebuilt here): loadAD loads on the main looper
 * (failing with code 1 before the SDK is initialised or with an empty placement id); showAd opens it as a plain
 * full-screen page: shown, clicked on a click, closed when the page is closed.
 */
public class BDAdvanceInteractionAd {
    static final int COLOR = 0xFFC62828;

    private final Activity activity;
    private final String placementId;
    private BDAdvanceInteractionListener listener;
    private boolean loaded;

    public BDAdvanceInteractionAd(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public void setBdAdvanceInteractionListener(BDAdvanceInteractionListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdScreen.post(() -> {
            if (!BDManager.getStance().issInit() || TextUtils.isEmpty(placementId)) {
                listener.onAdFailed(1, "SDK not initialized or placement id empty");
                return;
            }
            loaded = true;
            listener.onAdSuccess();
        });
    }

    public void showAd() {
        AdScreen.post(() -> {
            if (!loaded || AdScreen.open(activity, "BDAdvance interstitial\n" + placementId, COLOR,
                    listener::onAdClicked, listener::onAdClose) == null) {
                listener.onAdFailed(2, "no ad loaded or activity finishing");
                return;
            }
            loaded = false;
            listener.onAdShow();
        });
    }
}
