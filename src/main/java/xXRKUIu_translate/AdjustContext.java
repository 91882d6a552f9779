/*
 * Static holder where init stores the Application that getContext returns, and getContext returns
 * null before init. The token map starts empty and setEventTokens replaces the reference.
 * getEventTokens returns that same map, so changes made through it are shared, and after
 * setEventTokens(null) it returns null.
 */
package xXRKUIu_translate;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The Adjust tracker's context and its table of event keys to Adjust event tokens (filled from the
 * remote config's parameters).
 */
public class AdjustContext {
    private static Application application;
    private static Map<String, String> eventTokens = new HashMap<>();

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Map<String, String> getEventTokens() {
        return eventTokens;
    }

    public static void setEventTokens(Map<String, String> tokens) {
        eventTokens = tokens;
    }
}
