package com.maticoo.sdk.core;

import android.app.Activity;

/**
 * Stand-in for the Maticoo ads SDK (an ad service not rebuilt here), which the ad bootstrap tells of the
 * activity's resume and pause: it keeps whether an activity is in the foreground, and serves no ads.
 */
public class MaticooAds {
    private static boolean foreground;

    public static void onResume(Activity activity) {
        foreground = true;
    }

    public static void onPause(Activity activity) {
        foreground = false;
    }
}
