/*
 * Static helpers on top of the shared prefs base class. isDebuggable reads the app's
 * FLAG_DEBUGGABLE bit. The JSON put logs and swallows any exception, such as one for a non-finite
 * double, and leaves the object unchanged.
 */
package xXRKUIu_translate;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

/**
 * Helpers of the Adjust tracker: the shared prefs helper ({@link cysaFen.zfKlqLs_translate_2}), the debug
 * check and a JSON put that does not throw.
 */
public class galleFen_2 extends cysaFen.zfKlqLs_translate_2 {

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void ValsaRel(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
