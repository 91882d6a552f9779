package com.dhcw.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.dhcw.sdk.manager.BDManager;

import stub.ads.AdScreen;

/**
 * Stand-in for the BDAdvance rewarded ad (an ad service not rebuilt here): loadAD loads on the main looper
 * (failing with code 1 before the SDK is initialised or with an empty placement id); showAd opens the video as a
 * plain full-screen page: shown, clicked on a click, and on closing play completed, reward, closed.
 */
public class BDAdvanceRewardAd {
    private final Activity activity;
    private final String placementId;
    private BDAdvanceRewardListener listener;
    private boolean loaded;

    public BDAdvanceRewardAd(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    public void setBdAdvanceRewardListener(BDAdvanceRewardListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdScreen.post(() -> {
            if (!BDManager.getStance().issInit() || TextUtils.isEmpty(placementId)) {
                listener.onAdFailed(1, "SDK not initialized or placement id empty");
                return;
            }
            loaded = true;
            listener.onAdLoad();
        });
    }

    public void showAd() {
        AdScreen.post(() -> {
            if (!loaded || AdScreen.open(activity, "BDAdvance rewarded video\n" + placementId, BDAdvanceInteractionAd.COLOR,
                    listener::onAdClicked, () -> {
                        listener.onPlayCompleted();
                        listener.onReward();
                        listener.onAdClose();
                    }) == null) {
                listener.onAdFailed(2, "no ad loaded or activity finishing");
                return;
            }
            loaded = false;
            listener.onAdShow();
        });
    }
}
