/*
 * Null-tolerant readers over org.json's opt methods; a missing key yields the caller's default
 * instead of an exception.
 */
package json;

import org.json.JSONObject;

/** Reads a value of a JSON object, or gives the default when it is absent or of another type. */
public class JsonUtils {

    /**
     * optBoolean also accepts the strings "true" and "false", in any case.
     */
    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    /**
     * A number or boolean stored under the key comes back as its text, not as the default.
     */
    public static String getString(JSONObject json, String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }
}
