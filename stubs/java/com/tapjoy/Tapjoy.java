package com.tapjoy;

/** Stand-in for the Tapjoy SDK (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class Tapjoy {
    public static String getVersion() {
        return "standin";
    }
}
