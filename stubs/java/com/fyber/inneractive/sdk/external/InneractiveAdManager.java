package com.fyber.inneractive.sdk.external;

/** Stand-in for the Fyber (Inneractive) SDK (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class InneractiveAdManager {
    public static String getVersion() {
        return "standin";
    }
}
