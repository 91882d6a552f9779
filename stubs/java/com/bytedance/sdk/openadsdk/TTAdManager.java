package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's ad manager: its version is this stand-in's. */
public class TTAdManager {
    TTAdManager() {
    }

    public String getSDKVersion() {
        // Fixed, not Pangle's version.
        return "standin";
    }
}
