package com.dhcw.sdk;

/** Stand-in for the BDAdvance rewarded ad listener (the stand-in opens no deep links). */
public interface BDAdvanceRewardListener {
    void onAdLoad();

    void onAdFailed(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onPlayCompleted();

    void onReward();

    void onAdClose();

    void onDeeplinkCallback(boolean success);
}
