package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.ElreLio_2;
import com.facebook.appevents.AppEventsLogger;

public class AppContextHelper {
    public static Application getContext() {
        return ElreLio_2.getContext();
    }

    public static boolean isDebugApplication() {
        return ElreLio_2.evredor();
    }

    public static Handler getHandler() {
        return ElreLio_2.getHandler();
    }

    public static Activity getCurrentActivity() {
        return ElreLio_2.s5aNr3H_translate();
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public static AppEventsLogger getAppEventsLogger() {
        return ElreLio_2.k3lVgqo_translate();
    }
}
