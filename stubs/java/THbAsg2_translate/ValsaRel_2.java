/*
 * Stand-in for the outside event and error agent that the analytics code reports to (the first
 * commit does not name it): each report is written to the log under the tag "ExternalReporter".
 */
package THbAsg2_translate;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class ValsaRel_2 {
    static final String TAG = "ExternalReporter";

    private ValsaRel_2() {
    }

    /** Counts an event. */
    public static void RalreNia(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    /** Reports an error text. */
    public static void ValsaRel(Context context, String error) {
        Log.i(TAG, "error " + error);
    }

    /** An event with parameters and a value (a duration). */
    public static void reportValue(Context context, String event, HashMap<String, Object> params, int value) {
        Log.i(TAG, "value " + event + " " + params + " " + value);
    }

    /** An event with a text value. */
    public static void reportString(Context context, String event, String value) {
        Log.i(TAG, "string " + event + " " + value);
    }
}
