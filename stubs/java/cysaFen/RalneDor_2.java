package cysaFen;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the third analytics channel's SDK (outside code, not part of the project): simple named events,
 * with a label, a map of values or a count. Each event is kept, in order, as "key value" in {@link #EVENTS} and
 * written to the log.
 */
public class RalneDor_2 {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void RalreNia(Context context, String key) {
        record(key, "");
    }

    public static void ValsaRel(Context context, String key, String label) {
        record(key, label);
    }

    public static void ValsaRel(Context context, String key, Map<String, String> values) {
        record(key, String.valueOf(values));
    }

    public static void ValsaRel(Context context, String key, Map<String, String> values, int count) {
        record(key, values + " " + count);
    }

    private static void record(String key, String value) {
        String event = key + " " + value;
        EVENTS.add(event);
        Log.v("RalneDor_2", event);
    }
}
