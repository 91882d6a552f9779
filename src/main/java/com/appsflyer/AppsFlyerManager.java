package com.appsflyer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

public class AppsFlyerManager {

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

    public static boolean enabled;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application application) {
        AppsFlyerManager.application = application;
        newDay = checkNewDay();
        isFirstLaunch();
        startTime = System.currentTimeMillis();
        //setup logger
        setupLogger(application);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }


    public static Application getContext() {
        return application;
    }

    public static void setApplication(Application application) {
        AppsFlyerManager.application = application;
    }

    public static boolean isNewDay() {
        return newDay;

    }

    public static boolean isFirstLaunch() {

        if (firstLaunch == null) {
            firstLaunch = PrefsHelper.getByKey(getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            if (firstLaunch)
                PrefsHelper.putAndCommitKey(getContext(), StringDecoder.decode(new byte[]{}, ""), false);
        }
        return firstLaunch;
    }

    public static long getStartTime() {
        return AppsFlyerManager.startTime;
    }


    public static long getElapsedTime() {
        return (System.currentTimeMillis() - getStartTime());
    }


    private static boolean checkNewDay() {
        long lastDay = PrefsHelper.getByKey(getContext(), StringDecoder.decode(new byte[]{}, ""), 0L);

        long currentTime = System.currentTimeMillis();
        // day index since epoch
        int currentDay = (int) (currentTime / 86400000L);
        int day = (int) (lastDay / 86400000L);

        if (currentDay != day) {
            PrefsHelper.putAndCommitKey(getContext(), StringDecoder.decode(new byte[]{}, ""), currentTime);

            return true;
        }
        return false;
    }

    //setup events logger
    private static void setupLogger(Context context) {
        String fbId = PrefsHelper.getMetaData(context, StringDecoder.decode(new byte[]{}, ""));
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + fbId);
        if (!TextUtils.isEmpty(fbId)
                && !TextUtils.equals(fbId, StringDecoder.decode(new byte[]{}, ""))) {
            setEventsLogger(AppEventsLogger.newLogger(context));
        }
    }

    public static AppEventsLogger getEventsLogger() {
        return eventsLogger;
    }

    private static void setEventsLogger(AppEventsLogger eventsLogger) {
        AppsFlyerManager.eventsLogger = eventsLogger;
    }
}
