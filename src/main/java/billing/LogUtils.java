package billing;

import android.util.Log;

public class LogUtils {
    private static boolean DEBUG = true;

    public static void setDebug(boolean isDebug) {
        DEBUG = isDebug;
    }

    public static void d(String TAG, String message) {
        if (!DEBUG) return;
        Log.d(TAG, message);
    }

    public static void v(String TAG, String message) {
        if (!DEBUG) return;
        Log.v(TAG, message);
    }

    public static void e(String TAG, String message) {
        if (!DEBUG) return;
        Log.e(TAG, message);
    }


}
