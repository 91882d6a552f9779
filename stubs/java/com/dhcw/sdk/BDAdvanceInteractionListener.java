package com.dhcw.sdk;

/** Stand-in for the BDAdvance interstitial listener (the stand-in opens no deep links). */
public interface BDAdvanceInteractionListener {
    void onAdSuccess();

    void onAdFailed(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onDeeplinkCallback(boolean success);
}
