/*
 * Keeps one application context for the whole process, which the database, offers and launchers
 * read when no context is passed in. getContext returns null until setContext runs.
 */
package com.alrebex;

import android.content.Context;

/**
 * Holds the SDK's application context, set when the SDK starts.
 */
public final class SdkHolder {

    private static final SdkHolder INSTANCE = new SdkHolder();

    private Context context;

    public static SdkHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Storing the application context rather than the given one keeps an activity from being
        // held for the life of the process.
        this.context = context.getApplicationContext();
    }
}
