/*
 * Static feature switches. Most are fixed to true, one comes from a system property, and the rest
 * come from the generated BuildConfig of com.android.game.
 */
package com.appsflyer;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.game.BuildConfig;

/**
 * Build switches of the SDK, read from the build's {@link BuildConfig}.
 */
public class torviNo_2 {

    /** Net-opt module on. */
    public static boolean BrariTo() {
        return true;
    }

    /** Mediation ads (icon, interactive and waterfall networks) on. */
    public static boolean RalneDor() {
        return true;
    }

    /** Dex loader of the gold source module on. */
    public static boolean garraRa() {
        return true;
    }

    /** New SDK flow (false: the old one); the system property "sdk.new" picks it, new by default. */
    public static boolean zfs2Bdq_translate() {
        // Boolean.parseBoolean gives true only for "true", in any letter case. Any other value
        // that is set, such as "1" or "yes", picks the old flow.
        return Boolean.parseBoolean(System.getProperty("sdk.new", "true"));
    }

    /** Cached start config replaces the built-in one. */
    public static boolean ObnoRel() {
        return true;
    }

    /** Firebase revenue events on. */
    public static boolean PeldaVo() {
        return true;
    }

    /** Facebook revenue events on. */
    public static boolean FenveTia() {
        return true;
    }

    /** A debug build of the SDK, which must not run as a release. */
    public static boolean Mpxw5cm_translate() {
        return BuildConfig.DEBUG;
    }

    /** Report the configured package name instead of the app's: only a debug SDK in a debuggable app. */
    public static boolean ValsaRel(Context context) {
        // Both conditions must hold. A release SDK inside a debuggable app gives false, and so
        // does a debug SDK inside a release app.
        return BuildConfig.DEBUG && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The SDK version, sent with requests and put before event names. */
    public static String torviNo() {
        return BuildConfig.SDK_VERSION;
    }
}
