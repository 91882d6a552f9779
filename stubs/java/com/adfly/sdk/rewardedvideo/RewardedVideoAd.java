package com.adfly.sdk.rewardedvideo;

import android.app.Dialog;
import android.text.TextUtils;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;

import java.util.HashMap;
import java.util.Map;

import stub.ads.AdScreen;

/**
 * Stand-in for the Adfly rewarded video (an ad service not rebuilt here), one per unit id: loadAd loads on the
 * main looper (failing before the SDK is initialised or with an empty unit id); show opens the video as a plain
 * full-screen page on the resumed activity: showed, clicked on a click, and on closing completed (the reward)
 * then closed.
 */
public class RewardedVideoAd implements AdflyAd {
    private static final Map<String, RewardedVideoAd> INSTANCES = new HashMap<>();

    private final String unitId;
    private RewardedVideoListener listener;
    private boolean ready;

    private RewardedVideoAd(String unitId) {
        this.unitId = unitId;
    }

    public static synchronized RewardedVideoAd getInstance(String unitId) {
        RewardedVideoAd ad = INSTANCES.get(unitId);
        if (ad == null) {
            ad = new RewardedVideoAd(unitId);
            INSTANCES.put(unitId, ad);
        }
        return ad;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        AdScreen.post(() -> {
            if (!AdFlySdk.isInitialized() || TextUtils.isEmpty(unitId)) {
                if (listener != null) {
                    listener.onRewardedAdLoadFailure(this, new AdError(1, AdFlySdk.isInitialized() ? "unit id is empty" : "SDK not initialized"));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onRewardedAdLoadSuccess(this);
            }
        });
    }

    public void show() {
        AdScreen.post(() -> {
            Dialog page = !ready ? null : AdScreen.open(AdScreen.activity(), "Adfly rewarded video\n" + unitId, 0xFF2E7D32,
                    () -> {
                        if (listener != null) {
                            listener.onRewardedAdClick(this);
                        }
                    },
                    () -> {
                        if (listener != null) {
                            listener.onRewardedAdCompleted(this);
                            listener.onRewardedAdClosed(this);
                        }
                    });
            if (page == null) {
                if (listener != null) {
                    listener.onRewardedAdShowError(this, new AdError(2, ready ? "no activity to show on" : "no ad loaded"));
                }
                return;
            }
            ready = false;
            if (listener != null) {
                listener.onRewardedAdShowed(this);
            }
        });
    }
}
