package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger (facebook-core, called members only); there is no Facebook
 * server here. Each logged app event is recorded, in order, as "name valueToSum {key=value, ...}" (the value
 * left out when none is given) in {@link #LOGGED_EVENTS} for tests and the launcher to read, and written to
 * the log when FacebookSdk has debug and APP_EVENTS logging on.
 */
public class AppEventsLogger {
    public static final List<String> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName, valueToSum, parameters);
    }

    private static void record(String eventName, Double valueToSum, Bundle parameters) {
        StringBuilder entry = new StringBuilder(eventName);
        if (valueToSum != null) {
            entry.append(' ').append(valueToSum);
        }
        entry.append(" {");
        if (parameters != null) {
            String sep = "";
            for (String key : new TreeSet<>(parameters.keySet())) {
                entry.append(sep).append(key).append('=').append(parameters.get(key));
                sep = ", ";
            }
        }
        String event = entry.append('}').toString();
        LOGGED_EVENTS.add(event);
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS)) {
            Log.d("AppEvents", "logEvent " + event);
        }
    }
}
