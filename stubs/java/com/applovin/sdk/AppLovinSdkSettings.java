package com.applovin.sdk;

/** Stand-in for the AppLovin MAX SDK settings: keeps the verbose-logging choice (shown by the mediation debugger). */
public class AppLovinSdkSettings {
    boolean verboseLogging;

    AppLovinSdkSettings() {
    }

    public void setVerboseLogging(boolean verboseLogging) {
        // Only stored; nothing logs more.
        this.verboseLogging = verboseLogging;
    }
}
