/*
 * Static forwarders that pass every event to cysaFen.RalneDor_2.ValsaRel as a context, an event
 * name and a value. That class is not the com.appsflyer model with the same simple name.
 * reportError takes its context from ElreLio_2.getContext(). onResume and onPause send the
 * activity's fully qualified class name as the value.
 */
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

import cysaFen.RalneDor_2;

/**
 * The third tracker: ad and purchase events, errors and the activity's resume and pause, all handed to the
 * third analytics channel {@link RalneDor_2}.
 */
public class s5aNr3H_translate_2 {

    public static void ValsaRel(Context context, String eventName, String value) {
        RalneDor_2.ValsaRel(context, eventName, value);
    }

    public static void reportError(String error) {
        RalneDor_2.ValsaRel(ElreLio_2.getContext(), "error", error);
    }

    public static void onResume(Activity activity) {
        RalneDor_2.ValsaRel(activity, "resume", activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        RalneDor_2.ValsaRel(activity, "pause", activity.getClass().getName());
    }
}
