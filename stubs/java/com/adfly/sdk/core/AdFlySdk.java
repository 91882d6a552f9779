package com.adfly.sdk.core;

import android.app.Application;

import stub.ads.AdScreen;

/**
 * Stand-in for the Adfly SDK entry point (an ad service not rebuilt here): keeps the app key and secret it is
 * given and finishes initialising on the main looper; its ads load only after that.
 */
public class AdFlySdk {
    private static SdkConfiguration configuration;
    private static boolean initialized;

    public static void initialize(Application application, SdkConfiguration config, SdkInitializationListener listener) {
        configuration = config;
        AdScreen.track(application);
        AdScreen.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    /** Whether initialisation has finished (read by the Adfly ad stand-ins). */
    public static boolean isInitialized() {
        return initialized;
    }
}
