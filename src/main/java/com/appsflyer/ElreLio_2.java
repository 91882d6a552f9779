/*
 * Static app-wide state: the application, the current activity, a main-thread handler, the launch
 * time, and two launch flags kept in preferences. init() must run first, because IxdeTra() and
 * checkNewDay() read preferences through getContext(). It then resets the start time and, when a
 * meta-data value is present, creates an AppEventsLogger.
 */
package com.appsflyer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import cysaFen.zfKlqLs_translate_2;

public class ElreLio_2 {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    private static Activity currentActivity;
    private static Application application;
    private static boolean newDay = false;
    private static Boolean firstLaunch = null;
    //启动时间
    private static long startTime = System.currentTimeMillis();

    //app运营事件上报
    private static AppEventsLogger eventsLogger = null;

    public static boolean EogPco3_translate;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application application) {
        ElreLio_2.application = application;
        newDay = checkNewDay();
        IxdeTra();
        startTime = System.currentTimeMillis();
        //setup logger
        setupLogger(application);
    }

    public static void ValsaRel(Activity activity) {
        currentActivity = activity;
    }

    public static Activity s5aNr3H_translate() {
        return currentActivity;
    }


    public static Application getContext() {
        return application;
    }

    public static boolean evredor() {
        // Needs the application from init() or ValsaRel(Application) to be set first.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void ValsaRel(Application application) {
        ElreLio_2.application = application;
    }

    public static boolean isNewDay() {
        return newDay;

    }

    public static boolean IxdeTra() {

        // Read once and cached. The first call reads a stored flag that defaults to true and, if
        // it is true, stores false, so only the first run after install sees true; later calls
        // return the cached value.
        if (firstLaunch == null) {
            firstLaunch = zfKlqLs_translate_2.getByKey(getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (firstLaunch)
                zfKlqLs_translate_2.putAndCommitKey(getContext(), StringDecoder.decode(new byte[]{}, ""), false);
        }
        return firstLaunch;
    }

    public static long getStartTime() {
        return ElreLio_2.startTime;
    }


    public static long renreLio() {
        return (System.currentTimeMillis() - getStartTime());
    }


    private static boolean checkNewDay() {
        long lastDay = zfKlqLs_translate_2.getByKey(getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);

        long currentTime = System.currentTimeMillis();
        // day index since epoch
        int currentDay = (int) (currentTime / 86400000L);
        // Whole UTC days: a time of 172800001 ms gives day 2, and a stored 0 gives day 0, so a
        // first run counts as a new day.
        int day = (int) (lastDay / 86400000L);

        if (currentDay != day) {
            // The full time is stored, not the day, so the next check divides it again.
            zfKlqLs_translate_2.putAndCommitKey(getContext(), StringDecoder.decode(new byte[]{}, ""), currentTime);

            return true;
        }
        return false;
    }

    //setup events logger
    private static void setupLogger(Context context) {
        String fbId = zfKlqLs_translate_2.getMetaData(context, StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + fbId);
        // A logger is made only when the meta-data is non-empty and differs from a fixed value;
        // otherwise k3lVgqo_translate() returns null.
        if (!TextUtils.isEmpty(fbId)
                && !TextUtils.equals(fbId, StringDecoder.decode(new byte[]{}, ""))) {
            setEventsLogger(AppEventsLogger.newLogger(context));
        }
    }

    public static AppEventsLogger k3lVgqo_translate() {
        return eventsLogger;
    }

    private static void setEventsLogger(AppEventsLogger eventsLogger) {
        ElreLio_2.eventsLogger = eventsLogger;
    }
}
