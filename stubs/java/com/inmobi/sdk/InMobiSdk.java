package com.inmobi.sdk;

/** Stand-in for the InMobi SDK (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class InMobiSdk {
    public static String getVersion() {
        return "standin";
    }
}
