package com.applovin.sdk;

/** Stand-in for the AppLovin MAX SDK configuration handed to the initialisation listener (the callers read none of it). */
public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
