package com.dhcw.sdk;

/** Stand-in for the BDAdvance floating icon listener (the stand-in opens no deep links). */
public interface BDAdvanceFloatIconListener {
    void onAdShow();

    void onAdFailed(int code, String message);

    void onAdClicked();

    void onActivityClosed();

    void onDeeplinkCallback(boolean success);
}
