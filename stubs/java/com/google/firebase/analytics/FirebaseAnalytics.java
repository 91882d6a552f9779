package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics (called members only); there is no Firebase project or
 * server here. It records each logged event, in order, as "name {key=value, ...}" in {@link #LOGGED_EVENTS}
 * (for tests and the launcher to read) and writes it to the log.
 */
public final class FirebaseAnalytics {
    public static final List<String> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder entry = new StringBuilder(name).append(" {");
        if (params != null) {
            String sep = "";
            for (String key : new TreeSet<>(params.keySet())) {
                entry.append(sep).append(key).append('=').append(params.get(key));
                sep = ", ";
            }
        }
        String event = entry.append('}').toString();
        LOGGED_EVENTS.add(event);
        Log.d("FirebaseAnalytics", "logEvent " + event);
    }
}
