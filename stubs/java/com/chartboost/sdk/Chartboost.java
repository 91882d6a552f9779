package com.chartboost.sdk;

/** Stand-in for the Chartboost SDK (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class Chartboost {
    public static String getSDKVersion() {
        // Fixed, not Chartboost's version.
        return "standin";
    }
}
