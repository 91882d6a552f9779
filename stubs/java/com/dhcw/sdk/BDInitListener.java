package com.dhcw.sdk;

/** Stand-in for the BDAdvance SDK's initialisation listener. */
public interface BDInitListener {
    void onSuccess();

    void onError(int code, String message);
}
