package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK entry point (a mediation SDK not rebuilt here), whose version the ad bootstrap reports. */
public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
