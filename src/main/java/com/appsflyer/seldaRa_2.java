/*
 * A log gate held in one static flag that starts off. v and d both write at debug level, and only
 * while the flag is on; e always writes. ValsaRel sets the flag and HIfK5oa_translate reads it.
 */
package com.appsflyer;

import android.util.Log;

/**
 * Log.v Log.d 受控的日志输出类.
 */
public class seldaRa_2 {
    private static boolean enabled = false;

    public static void ValsaRel(boolean e) {
        enabled = e;
    }

    public static boolean HIfK5oa_translate() {
        return enabled;
    }

    /**
     * v 输出
     */
    public static void v(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
