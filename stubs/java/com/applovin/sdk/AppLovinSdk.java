package com.applovin.sdk;

import android.content.Context;
import android.graphics.Color;

import stub.ads.AdScreen;

/**
 * Stand-in for the AppLovin MAX SDK entry point (com.applovin:applovin-sdk, an ad service that is not rebuilt):
 * one instance per process that keeps the settings, mediation provider and user id it is given, initialises
 * asynchronously on the main looper, and shows the mediation debugger as a plain page of that state.
 */
public class AppLovinSdk {
    public static final String VERSION = "standin";

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private String userIdentifier;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        AdScreen.track(context);
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        AdScreen.post(() -> {
            // Always succeeds on a later main-looper turn with no configuration fetched, unlike
            // MAX, which contacts its servers.
            sdk.initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showMediationDebugger() {
        // Lists only this state, not the networks and adapters that MAX's mediation debugger
        // shows.
        String state = "Mediation debugger\nSDK " + VERSION + "\ninitialized: " + initialized
                + "\nmediation provider: " + mediationProvider + "\nuser: " + userIdentifier
                + "\nverbose logging: " + settings.verboseLogging;
        AdScreen.post(() -> AdScreen.open(AdScreen.activity(), state, Color.DKGRAY, () -> { }, () -> { }));
    }
}
