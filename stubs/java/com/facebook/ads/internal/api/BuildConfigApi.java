package com.facebook.ads.internal.api;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK's build information (a mediation SDK not rebuilt here), whose version the ad bootstrap reports: it is this stand-in's. */
public class BuildConfigApi {
    public static String getVersionName(Context context) {
        return "standin";
    }
}
