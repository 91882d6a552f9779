package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class UnityAds {
    public static String getVersion() {
        return "standin";
    }
}
