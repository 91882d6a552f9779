package com.ironsource.mediationsdk.utils;

/** Stand-in for the ironSource mediation SDK's utilities (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class IronSourceUtils {
    public static String getSDKVersion() {
        return "standin";
    }
}
