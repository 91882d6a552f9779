/*
 * Static pass-throughs to ElreLio_2 for the application, a handler, an activity and an event
 * logger, plus one local check: zfKlqLs_translate reports whether the context's application
 * carries the debuggable flag.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import com.appsflyer.ElreLio_2;
import com.facebook.appevents.AppEventsLogger;

public class RalreNia_2 {
    public static Application getContext() {
        return ElreLio_2.getContext();
    }

    public static boolean evredor() {
        return ElreLio_2.evredor();
    }

    public static Handler getHandler() {
        return ElreLio_2.getHandler();
    }

    public static Activity s5aNr3H_translate() {
        return ElreLio_2.s5aNr3H_translate();
    }

    public static boolean zfKlqLs_translate(Context context) {
        // Masks the application flags with FLAG_DEBUGGABLE, and any nonzero result means
        // debuggable; a null context throws.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public static AppEventsLogger k3lVgqo_translate() {
        return ElreLio_2.k3lVgqo_translate();
    }
}
