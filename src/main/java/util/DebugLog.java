package util;

import android.util.Log;

/**
 * Log.v Log.d 受控的日志输出类.
 */
public class DebugLog {
    private static boolean enabled = false;

    public static void setEnabled(boolean e) {
        enabled = e;
    }

    public static boolean isEnabled() {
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
}
