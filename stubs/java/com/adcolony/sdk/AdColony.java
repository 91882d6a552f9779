package com.adcolony.sdk;

/** Stand-in for the AdColony SDK (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class AdColony {
    public static String getSDKVersion() {
        return "standin";
    }
}
