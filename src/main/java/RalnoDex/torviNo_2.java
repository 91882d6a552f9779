/*
 * Static front for event reporting. init() picks one Uploader backend, registers session callbacks
 * and sends startup events. Every public log, track and send method then checks for that backend,
 * builds a model object and funnels it through sendEvent() into Uploader.addEvent(). Until init()
 * has set the backend, calls log an error and drop their event. Map and string events can be
 * vetoed by FlagStore, the ad revenue calls also send a nested JSON summary, and the login methods
 * store ids, URL and token in preferences on the handler's thread before telling the backend.
 */
package RalnoDex;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import analytics.StringCodec;
import com.appsflyer.seldaRa_2;
import model.AdRevenueEvent;
import model.EmptyModel;
import model.IntParameter;
import model.JsonModel;
import model.JsonParameter;
import model.NamedValue;
import model.ParameterMap;
import model.TargetInfo;
import model.TypedValue;
import NormeNo.FlagStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All state is static, and the class is used without instances.
 */
public class torviNo_2 {
    /**
     * Set once by init(Application, String) and never cleared in this class; while it is null,
     * every public entry point logs an error and drops the call.
     */
    private static Uploader sdk;
    private static String TAG = StringCodec.Decoder.decode(
            new byte[]{},
            ""
    );


    public static void init() {
    }

    public static void setLogDebug(boolean debug) {
    }

    /**
     * Forwards a name to com.appsflyer.ValsaRel_2.RalreNia; any exception there is printed and
     * swallowed, and by then the caller's own event has already been sent.
     */
    private static void trackEvent(String event) {
        try {
            com.appsflyer.ValsaRel_2.RalreNia(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the id ReportConfig already holds and falls back to a fixed default when that id is
     * empty, so a call without a key reuses the earlier one.
     */
    public static void init(Application application) {
        String key = ReportConfig.getCurrentId();
        if (TextUtils.isEmpty(key)) {
            key = StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            );
        }
        init(application, key);
    }

    public static void init(Application application, String key) {
        // AppContext is initialised on every call, but the guard below lets the rest run only
        // once; a second call with another key does not switch backends.
        AppContext.init(application);
        if (sdk != null) {
            return;
        }

        // The id is stored before the backend choice below, which asks ReportConfig whether to use
        // the alternate backend.
        ReportConfig.setCurrentId(key);

        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + key);
        // Records the time of this init as a stored timestamp.
        PrefsUtils.putAndCommitKey(AppContext.getContext(), StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), System.currentTimeMillis());
        try {
            // The session listener is registered before sdk is set, so its callbacks check sdk
            // themselves. If registration throws, the exception is dropped and init carries on
            // without session events.
            new meltaRen.SessionTracker().register(application, new meltaRen.SessionListener() {
                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void afterActivityPaused() {
                    // Forwards pauses to the backend through onPause(); the resume and pause
                    // callbacks above do nothing.
                    onPause();
                }

                @Override
                public void onSessionStart() {
                    if (sdk != null) {
                        sdk.onSessionStart();
                    }
                }

                // Uses three separate try blocks, so a failure in one report does not skip the
                // others. The duration is reported once as a raw int and once in seconds inside
                // the JSON: 90500 ms becomes 90.5.
                @Override
                public void onDurationReport(String sessionId, long sessionCreateTime, long lastReportTime, long duration) {
                    try {
                        THbAsg2_translate.ValsaRel_2.reportValue(
                                AppContext.getContext(),
                                StringCodec.Decoder.decode(
                                        new byte[]{},
                                        ""
                                ),
                                new HashMap<String, Object>(),
                                (int) duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        THbAsg2_translate.ValsaRel_2.RalreNia(
                                AppContext.getContext(),
                                StringCodec.Decoder.decode(
                                        new byte[]{},
                                        ""
                                )
                        );
                    } catch (Exception e) {
                    }
                    try {
                        Map<String, Object> params = new HashMap<>();
                        JSONObject obj = new JSONObject();
                        obj.put(StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), sessionId);
                        obj.put(StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), sessionCreateTime);
                        obj.put(StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), lastReportTime);
                        obj.put(StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), duration / 1000.0d);
                        params.put(StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), obj);
                        // Sent with realTime true and filter false, so FlagStore cannot veto it.
                        torviNo_2.ValsaRel(StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), params, true, false);
                        Log.v(TAG, StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ) + (duration / 1000.0d));
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onPageDuration(String sessionId, long sessionCreateTime, String activityClass, long resumeTime, long duration) {
                }

                // Reports only the duration, narrowed from long to int.
                @Override
                public void onSessionEnd(String sessionId, long sessionCreateTime, long duration) {
                    try {
                        THbAsg2_translate.ValsaRel_2.reportValue(
                                AppContext.getContext(),
                                StringCodec.Decoder.decode(
                                        new byte[]{},
                                        ""
                                ),
                                new HashMap<String, Object>(),
                                (int) duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
        try {
            // EventUploader is published to sdk only after its init() returns; if that init
            // throws, sdk stays null and later calls are dropped.
            if (useAlternateSdk()) {
                sdk = new EventReporter();
                Log.v(TAG, StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + key);
            } else {
                EventUploader uploader = new EventUploader();
                uploader.init();
                sdk = uploader;
                Log.v(TAG, StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + key);
            }
        } catch (Exception e) {
        }
        try {
            // Double-brace initialisation: an anonymous HashMap subclass filled with two fixed
            // entries.
            Map<String, Object> params = new HashMap<String, Object>() {{
                put(
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        )
                );

                put(
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        )
                );
            }};
            // Startup events skip the FlagStore filter; this one goes with realTime false, and the
            // next one with realTime true.
            ValsaRel(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), params, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside any try block, so an exception here escapes init after sdk has
        // already been set.
        ValsaRel(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), null, true, false);
        // A failing report is printed and does not undo the earlier steps.
        try {
            THbAsg2_translate.ValsaRel_2.RalreNia(AppContext.getContext(), StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            Log.v(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAd(String ts, String platform, String event, String versionCode, String channel, double revenue) {
        logAd(ts, platform, event, versionCode, channel, revenue, null, null, null, null);
    }

    /**
     * The float is widened to double on the way, so 0.1f arrives as 0.10000000149011612.
     */
    public static void logAd(String ts, String platform, String event, String versionCode, String channel, float revenue) {
        logAd(ts, platform, event, versionCode, channel, revenue, null, null, null, null);
    }

    /**
     * Sends two records: first a nested JSON summary through sendAdInfo(), with currency, country,
     * adid and adName as its fourth to seventh values and nothing for the eighth and ninth, then
     * an AdRevenueEvent sent with manual true.
     */
    public static void logAd(String ts, String platform, String event, String versionCode, String channel, double revenue, String currency, String country, String adid, String adName) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + ts + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + platform + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + channel + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + revenue);
        // The argument order differs from sendAdInfo's parameter names: platform lands in credit,
        // channel in qq and revenue in coin.
        sendAdInfo(platform, channel, revenue, currency, country, adid, adName, null, null);
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new AdRevenueEvent(ts, platform, event, versionCode, channel, revenue, currency, country, adid, adName));
    }

    /**
     * Second ad form, with twelve fields; cpid, credit and objectId go only into the
     * AdRevenueEvent, not into the JSON summary.
     */
    public static void logAd(String cpid, String channel, String credit, String objectId, String ad, double coin, String qq, String group, String credit2, String credit3, String adb2, String uuid) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + cpid + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + channel + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + ad + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + coin + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + qq + StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + adb2);
        // The mapping shifts: channel becomes sendAdInfo's credit, ad its qq, qq its credit2,
        // credit2 its credit3, credit3 its credit4, adb2 its credit5 and uuid its credit6.
        sendAdInfo(channel, ad, coin, qq, group, credit2, credit3, adb2, uuid);
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new AdRevenueEvent(cpid, channel, credit, objectId, ad, coin, qq, group, credit2, credit3, adb2, uuid));
    }

    /**
     * Puts the nine values under fixed keys in an inner object, wraps it with one fixed field in
     * an outer object, and sends that through ValsaRel(String, JSONObject) with realTime false.
     * JSONObject.put with a null value leaves that key out, so the two nulls from the first logAd
     * form never appear. A NaN or infinite coin makes put throw; the exception is printed and only
     * this summary is lost.
     */
    private static void sendAdInfo(String credit, String qq, double coin, String credit2, String group, String credit3, String credit4, String credit5, String credit6) {
        try {
            JSONObject adinfo = new JSONObject();
            JSONObject coordinate = new JSONObject();
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), qq);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), credit);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), credit2);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), group);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), credit3);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), credit4);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), coin);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), credit5);
            coordinate.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), credit6);
            adinfo.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            adinfo.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), coordinate);
            ValsaRel(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), adinfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Form of the method below that sends with realTime false.
     */
    public static void trackEvent(String event, int live_time) {
        ValsaRel(event, live_time, false);
    }

    /**
     * The name is logged before the emptiness check, so empty names show in the log but send
     * nothing. A valid name goes out as an IntParameter and is then also passed to
     * trackEvent(String).
     */
    public static void ValsaRel(String event, int live_time, boolean realTime) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + event);

        if (TextUtils.isEmpty(event)) {
            return;
        }
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new IntParameter(event, live_time), realTime);
        trackEvent(event);
    }


    public static void logEvent(String eventName, String eventData) {
        ValsaRel(eventName, eventData, false);
    }


    /**
     * Sends a NamedValue; only names ending in a fixed suffix are also forwarded to
     * trackEvent(String). These calls skip FlagStore.
     */
    public static void ValsaRel(String eventName, String eventData, boolean realTime) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + eventName);

        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new NamedValue(eventName, eventData), realTime);
        if (eventName.endsWith(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ))) {
            trackEvent(eventName);
        }
    }


    public static void ValsaRel(String eventName, Map<String, Object> eventData) {
        ValsaRel(eventName, eventData, false);
    }


    public static void ValsaRel(String eventName, Map<String, Object> eventData, boolean realTime) {
        ValsaRel(eventName, eventData, realTime, true);
    }

    /**
     * filter defaults to true through the shorter overloads, so FlagStore can veto public map
     * events; init's own events pass false to bypass it.
     */
    public static void ValsaRel(String eventName, Map<String, Object> eventData, boolean realTime, boolean filter) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Validation runs on the name and the map before the model is built; a refused event is
        // logged with its name and dropped.
        if (filter && !FlagStore.getInstance().validate(eventName, eventData)) {
            Log.v(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ) + eventName);
            return;
        }
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new ParameterMap(eventName, eventData), realTime);
    }


    /**
     * Wraps name, and obj when it is not null, into one object under fixed keys and sends it
     * through ValsaRel(String, JSONObject) with realTime false.
     */
    public static void RalreNia(String name, JSONObject obj) {
        try {
            JSONObject xobj = new JSONObject();
            xobj.put(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), name);
            if (obj != null) {
                xobj.put(StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ), obj);
            }
            ValsaRel(StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ), xobj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void ValsaRel(String eventName, JSONObject jsonObject) {
        ValsaRel(eventName, jsonObject, false);
    }


    /**
     * Unlike the other event forms, this one neither rejects an empty name nor consults FlagStore;
     * the JSON object goes out as a JsonParameter.
     */
    public static void ValsaRel(String eventName, JSONObject jsonObject, boolean realTime) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));

        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new JsonParameter(eventName, jsonObject), realTime);
    }

    public static void sendStringEvent(String eventName, String param) {
        sendStringEvent(eventName, param, false);
    }


    /**
     * Gated by FlagStore.isAllowed() on the name and the raw parameter text; a refused event is
     * logged with its name and dropped.
     */
    public static void sendStringEvent(String eventName, String param, boolean realTime) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        if (TextUtils.isEmpty(eventName)) return;
        if (!FlagStore.getInstance().isAllowed(eventName, param)) {
            Log.v(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ) + eventName);
            return;
        }
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new TypedValue(eventName, param), realTime);
    }


    public static void logJsonStringEvent(String eventName, String eventData) {
        logJsonStringEvent(eventName, eventData, false);
    }


    /**
     * The text must parse as a JSON object; anything else is printed and nothing is sent.
     */
    public static void logJsonStringEvent(String eventName, String eventData, boolean realTime) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        try {
            ValsaRel(eventName, new JSONObject(eventData), realTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always sent with realTime true as a TargetInfo; trackSessionEvent() does the same under its
     * own fixed path.
     */
    public static void trackUserEvent(String name, String properties) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + name);
        if (TextUtils.isEmpty(name)) return;
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new TargetInfo(name, properties), true);
    }


    public static void trackSessionEvent(String name, String properties) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + name);
        if (TextUtils.isEmpty(name)) return;
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new TargetInfo(name, properties), true);
    }


    /**
     * Sends an EmptyModel event with realTime true; unlike flush(), it goes through addEvent()
     * rather than requestFlush().
     */
    public static void flushEvents() {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        sendEvent(StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ), new EmptyModel(), true);
    }


    /**
     * Defaults manual to true; the logAd forms use this overload, so ad records are always sent
     * with manual true.
     */
    private static void sendEvent(String path, JsonModel data) {
        sendEvent(path, data, true);
    }

    /**
     * The single funnel into the backend; the manual flag reaches Uploader.addEvent() as its
     * immediate argument.
     */
    private static void sendEvent(String path, JsonModel data, boolean manual) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        sdk.addEvent(path, data, manual);
    }

    public static void flush() {
        // Does nothing silently before init, unlike the other entry points, which log an error.
        if (sdk == null) return;
        sdk.requestFlush();
    }


    /**
     * The backend choice is made once in init(); calling this later does not switch the backend.
     */
    public static boolean useAlternateSdk() {
        return ReportConfig.isIdMatched();
    }

    /**
     * Both strings must be non-empty. The work is posted to AppContext's handler, so the
     * preferences are written and onLogin() runs after this method returns, on the handler's
     * thread.
     */
    public static void onLoginSuccess(final String uid, final String url) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(url)) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }

        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                seldaRa_2.v(TAG, StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + uid + StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + url);
                // One trailing slash is dropped before storing: host/api/ is stored as host/api,
                // and host// keeps one slash.
                PrefsUtils.putAndCommitKey(AppContext.getContext(),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), url.charAt(url.length() - 1) == '/' ? url.substring(0, url.length() - 1) : url);
                seldaRa_2.v(TAG, StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + url);
                PrefsUtils.putAndCommitKey(AppContext.getContext(),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ),
                        uid);
                // The backend hears of the login only after the URL and uid are committed.
                sdk.onLogin();
                try {
                    THbAsg2_translate.ValsaRel_2.reportString(AppContext.getContext(), StringCodec.Decoder.decode(
                            new byte[]{},
                            ""
                    ), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return;
    }

    /**
     * Requires a uid above zero and a non-empty token and url. Like the string form, it posts to
     * the handler, then stores the cleaned URL, the uid, and the token before calling onLogin().
     */
    public static void onLoginSuccess(final long uid, final String token, final String url) {
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        if (uid <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }

        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // the token itself is kept out of the log
                seldaRa_2.v(TAG, StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + uid + StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + "***" + StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + url);
                // The URL loses one trailing slash and then goes through two fixed text
                // replacements before it is logged and stored.
                String uid_url = url;
                if (url.charAt(url.length() - 1) == '/') {
                    uid_url = url.substring(0, url.length() - 1);
                }
                uid_url = uid_url.replace(StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ), "");
                uid_url = uid_url.replace(StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ), StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ));
                seldaRa_2.v(TAG, StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ) + uid_url);

                PrefsUtils.putAndCommitKey(AppContext.getContext(),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), uid_url);

                // The uid is kept twice: under this key as a long, and under the next key as its
                // decimal text.
                PrefsUtils.putAndCommitKey(AppContext.getContext(),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), uid);

                PrefsUtils.putAndCommitKey(AppContext.getContext(),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), uid + "");
                PrefsUtils.putAndCommitKey(AppContext.getContext(),
                        StringCodec.Decoder.decode(
                                new byte[]{},
                                ""
                        ), token);

                sdk.onLogin();
            }
        });
        return;
    }


    /**
     * The requested value is logged even when sdk is null and the call is dropped.
     */
    public static void setEnabled(boolean enable) {
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ) + enable);

        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }

        sdk.setEnabled(enable);
    }

    public static void setFlag(boolean value) {
        // Writes the shared static Flags.enabled directly; no backend is needed, so this works
        // before init.
        Flags.enabled = value;
    }

    private static void onResume() {
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        if (sdk == null) {
            return;
        }
        sdk.onResume();
    }

    /**
     * Reached through the session listener's afterActivityPaused(); before init it logs an error
     * and returns.
     */
    private static void onPause() {
        Log.v(TAG, StringCodec.Decoder.decode(
                new byte[]{},
                ""
        ));
        if (sdk == null) {
            Log.e(TAG, StringCodec.Decoder.decode(
                    new byte[]{},
                    ""
            ));
            return;
        }
        sdk.onPause();
    }

    /**
     * Returns the stored value, or an empty string when nothing is stored.
     */
    public static String getIDFA() {
        return PrefsUtils.getByKey(AppContext.getContext(),
                StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ), "");
    }

    public static void storeUserKey(String key) {
        // Committed synchronously, so the key is on disk when this method returns.
        PrefsUtils.putAndCommitKey(AppContext.getContext(),
                StringCodec.Decoder.decode(
                        new byte[]{},
                        ""
                ), key);
    }

    public static String getUid() {
        return UserInfo.getUid();
    }

}
