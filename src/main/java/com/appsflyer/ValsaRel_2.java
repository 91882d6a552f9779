/*
 * Runs the Adjust attribution SDK and stores what it reports. init sets up the shared contexts and
 * starts Adjust with the given token and an attribution callback. It then replays any stored or
 * current attribution to RalnoDex.torviNo_2, starts an advertising-id lookup and sends two
 * parameter maps. Attribution results are saved through the xXRKUIu_translate.galleFen_2 key-value
 * helpers, so getStoredAttribution, RalreNia() and getRdType read cached values without waiting
 * for the SDK. Event tracking maps a caller key to an Adjust event token through the table
 * installed by ValsaRel(Map); keys missing from the table are logged and return false.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.oaid.AdjustOaid;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ValsaRel_2 {
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * Optional external callback, held statically: each set replaces the previous one, and it is
     * invoked only from attribution callbacks that fire after it is set.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Builds and sends one event. Revenue is attached only when it is zero or more and a currency
     * code is given, so the -1 passed by the no-revenue overloads sends a plain event; for
     * example, revenue 0.99 with an empty code also sends no revenue. Returns true once the event
     * has been handed to Adjust.trackEvent, which says nothing about delivery.
     */
    private static boolean sendEvent(String key, String eventToken, double revenue, String coinCode, String orderId) {
        AdjustEvent adjevent = new AdjustEvent(eventToken);
        if (revenue >= 0 && !TextUtils.isEmpty(coinCode)) {
            adjevent.setRevenue(revenue, coinCode);
        }
        // An empty or null order id is left off the event.
        if (!TextUtils.isEmpty(orderId)) {
            adjevent.setOrderId(orderId);
        }
        Adjust.trackEvent(adjevent);
        // The debuggable flag is read again on every event, and the details are logged only in
        // debuggable builds.
        if (xXRKUIu_translate.galleFen_2.isDebuggable(xXRKUIu_translate.AdjustContext.getContext())) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + key + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + eventToken + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + revenue + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + coinCode + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + orderId);
        }
        return true;
    }

    public static void init(final Application application, String adjToken) {
        // time1 marks the start of init; the attribution callback subtracts it to measure how long
        // attribution took to arrive.
        final long time1 = System.currentTimeMillis();
        // Both context holders are initialised first, because the callback, fetchAdvertisingId and
        // every storage helper here obtain the context through AdjustContext.getContext().
        xXRKUIu_translate.AdjustContext.init(application);
        RalnoDex.torviNo_2.init(application);
        // With a null token Adjust is not started, but the stored-attribution replay, the
        // advertising-id lookup and the two parameter maps below still run.
        if (adjToken != null) {
            AdjustOaid.readOaid(application);
            // The same debuggable flag chooses between two hidden environment strings and turns on
            // verbose SDK logging.
            boolean isDebug = xXRKUIu_translate.galleFen_2.isDebuggable(application);
            String environment = isDebug ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") :
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
            AdjustConfig config = new AdjustConfig(application, adjToken, environment);
            if (isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            // Runs on each attribution change. The first try saves the raw network. Then, if the
            // network is non-empty and, lower-cased, differs from a hidden string, it is saved
            // under a second key and sent to RalnoDex.torviNo_2, but only if that second key is
            // still empty.
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + attribution.network);
                    try {
                        if (!TextUtils.isEmpty(attribution.network)) {
                            Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + attribution.network);
                            xXRKUIu_translate.galleFen_2.putAndCommitKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.network);
                            String source = attribution.network.toLowerCase();
                            if (!TextUtils.isEmpty(source) && !TextUtils.equals(source, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                                String orig_source = xXRKUIu_translate.galleFen_2.getByKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
                                // For example, the first callback with network X stores X and
                                // sends it; a later callback with network Y still updates the raw
                                // key but finds X already stored, so it neither overwrites it nor
                                // sends again.
                                if (TextUtils.isEmpty(orig_source)) {
                                    xXRKUIu_translate.galleFen_2.putAndCommitKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.network);
                                    RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.network, true);
                                }
                            }
                        }

                        // The external listener runs inside the same try, so an exception in the
                        // storage steps above skips it, and an exception thrown by the listener is
                        // only printed.
                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A second, independent try: the attribution payload is built and sent even
                    // when the first block failed.
                    try {
                        JSONObject data = new JSONObject();
                        // Twelve attribution fields are copied in a fixed order; the launch replay
                        // in init builds the same twelve fields, so the two lists are kept in step
                        // by hand.
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.trackerToken);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.trackerName);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.network);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.campaign);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.adgroup);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.creative);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.clickLabel);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.adid);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.costType);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.costAmount);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.costCurrency);
                        xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.fbInstallReferrer);
                        // time2 is the number of milliseconds since init began. It is stored only
                        // when positive, so a callback in the same millisecond leaves the stored
                        // timing unchanged, while the payload below is sent either way. Each later
                        // callback overwrites the stored value with its own elapsed time.
                        final long time2 = System.currentTimeMillis() - time1;
                        if (time2 > 0) {
                            xXRKUIu_translate.galleFen_2.putAndCommitKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), time2);
                        }
                        JSONObject objCb = new JSONObject();
                        // The wrapper holds the elapsed time and the field object under two hidden
                        // keys and is sent with the flag true, the same shape the launch replay
                        // uses.
                        xXRKUIu_translate.galleFen_2.ValsaRel(objCb, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), time2);
                        xXRKUIu_translate.galleFen_2.ValsaRel(objCb, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), data);
                        RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), objCb, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The config, including the callback, must be complete before this call, because this
            // is where it is handed to the SDK.
            Adjust.onCreate(config);
        }
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        // A network saved by an earlier callback takes priority. Only when none is stored does
        // init ask the SDK for its current attribution, which may be null, giving an empty network
        // that is then not sent.
        String orig_source = getStoredAttribution();
        if (!TextUtils.isEmpty(orig_source)) {
            RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), orig_source, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String network = attribution != null ? attribution.network : "";
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + network);
                // Applies the same filter as the callback: the value must be non-empty and,
                // lower-cased, differ from a hidden string. Unlike the callback, nothing is saved
                // here.
                if (!TextUtils.isEmpty(network) && !TextUtils.equals(network.toLowerCase(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), network, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Replays the full attribution payload at launch when the SDK already has a non-empty
        // network and an earlier callback stored a positive timing. The timing sent is the stored
        // value, not a new measurement, and when nothing has been stored the default 0 skips the
        // whole block.
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            long oldTiming = xXRKUIu_translate.galleFen_2.getByKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0L);
            if (attribution != null && !TextUtils.isEmpty(attribution.network) && oldTiming > 0) {
                JSONObject data = new JSONObject();
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.trackerToken);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.trackerName);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.network);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.campaign);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.adgroup);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.creative);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.clickLabel);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.adid);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.costType);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.costAmount);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.costCurrency);
                xXRKUIu_translate.galleFen_2.ValsaRel(data, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), attribution.fbInstallReferrer);
                JSONObject objCb = new JSONObject();
                xXRKUIu_translate.galleFen_2.ValsaRel(objCb, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), oldTiming);
                xXRKUIu_translate.galleFen_2.ValsaRel(objCb, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), data);
                RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), objCb, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value is ignored; the call only ensures that an identifier is either already
        // cached or being fetched for later reads.
        fetchAdvertisingId();
        // Both maps are anonymous HashMap subclasses filled by instance initialisers; the raw
        // HashMap type means the compiler does not check their key and value types.
        HashMap params = new HashMap<String, Object>() {
            {
                put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
        };
        // Both maps use the two-argument RalnoDex.torviNo_2.ValsaRel overload, unlike the
        // three-argument calls with the true flag used for attribution data.
        RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), params);
        HashMap paramsSdkVersion = new HashMap<String, Object>() {
            {
                put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                // Carries the Adjust SDK version as the library reports it at run time.
                put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), Adjust.getSdkVersion());
            }
        };
        RalnoDex.torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), paramsSdkVersion);
    }

    /**
     * Returns the cached identifier at once when one is stored. Otherwise it starts a background
     * lookup and returns an empty string, so this call never sees a freshly fetched id; only reads
     * made after the thread has stored it do.
     */
    private static String fetchAdvertisingId() {
        try {
            String advertisingId = xXRKUIu_translate.galleFen_2.getByKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(advertisingId)) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + advertisingId);
                return advertisingId;
            }
            // Each call that finds no cached id starts a new thread that is never joined; a
            // failure in the lookup is only logged at info level, and nothing is stored.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(xXRKUIu_translate.AdjustContext.getContext());
                        // A null info stores nothing, so the next init without a cached id tries
                        // again.
                        if (idInfo != null) {
                            String advertisingId = idInfo.getId();
                            Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + advertisingId);
                            xXRKUIu_translate.galleFen_2.putAndCommitKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), advertisingId);
                        }
                    } catch (Exception e) {
                        Log.i(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + e.toString());
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Reads one stored attribution value, empty by default; it relies on AdjustContext having been
     * initialised by init, because the context comes from AdjustContext.getContext().
     */
    public static String getStoredAttribution() {
        return xXRKUIu_translate.galleFen_2.getByKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    public static String RalreNia() {
        // Same read as getStoredAttribution against another hidden key, also empty by default.
        return xXRKUIu_translate.galleFen_2.getByKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Takes effect only for callbacks that fire after this call; attribution that arrived earlier
     * is not replayed to it.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener onAttributionChangedListener) {
        ValsaRel_2.onAttributionChangedListener = onAttributionChangedListener;
    }

    public static boolean trackEvent(String key, double revenue, String coinCode, String orderId) {
        // The key must be in the table set by ValsaRel(Map). An unknown key is logged at debug
        // level and returns false without calling the SDK, while a key that maps to a null token
        // still passes containsKey and reaches sendEvent.
        if (xXRKUIu_translate.AdjustContext.getEventTokens().containsKey(key)) {
            String eventToken = xXRKUIu_translate.AdjustContext.getEventTokens().get(key);
            return sendEvent(key, eventToken, revenue, coinCode, orderId);
        } else {
            Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + key);
            return false;
        }
    }

    public static boolean trackEvent(String key, double revenue, String coinCode) {
        // Same as the four-argument form with no order id.
        return trackEvent(key, revenue, coinCode, null);
    }

    public static boolean RalreNia(String key) {
        // Passes -1 as revenue, so sendEvent sends the event without revenue.
        return trackEvent(key, -1, null, null);
    }

    public static void ValsaRel(Map<String, String> params) {
        // A null map becomes an empty table, so every later lookup treats its key as unknown
        // instead of throwing.
        if (params == null) {
            params = new HashMap<>();
        }
        xXRKUIu_translate.AdjustContext.setEventTokens(params);
    }

    public static boolean ValsaRel(String key, double revenue, String coinCode, String orderId) {
        // Same lookup as trackEvent; the only difference is that an unknown key is logged at info
        // level rather than debug.
        if (xXRKUIu_translate.AdjustContext.getEventTokens().containsKey(key)) {
            String eventToken = xXRKUIu_translate.AdjustContext.getEventTokens().get(key);
            return sendEvent(key, eventToken, revenue, coinCode, orderId);
        } else {
            Log.i(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + key);
            return false;
        }
    }

    public static boolean trackRevenueEvent(String key, double revenue, String coinCode) {
        // Revenue form with no order id; the one-argument form below passes -1 and so sends no
        // revenue.
        return ValsaRel(key, revenue, coinCode, null);
    }

    public static boolean trackRevenueEvent(String key) {
        return ValsaRel(key, -1, null, null);
    }

    // Derives the source type from the attribution's creative or network and caches it.
    public static String getRdType() {
        // A cached result is returned at once, so the first value that was cached sticks for all
        // later calls.
        String rdsource = xXRKUIu_translate.galleFen_2.getByKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
        if (!TextUtils.isEmpty(rdsource)) {
            return rdsource;
        }
        // Hidden keywords are tested in array order against the lower-cased creative, and the
        // first one contained wins, so earlier entries take precedence over later ones.
        String[] keyrds = new String[]{
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
        };
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            // With no attribution yet, a hidden fallback is returned without being cached, so a
            // later call can still derive and cache a value.
            if (attribution != null) {
                final String acc = attribution.creative;
                if (!TextUtils.isEmpty(acc)) {
                    String lowerString = acc.toLowerCase();
                    for (int i = 0; i < keyrds.length; i++) {
                        if (lowerString.contains(keyrds[i])) {
                            rdsource = keyrds[i];
                            xXRKUIu_translate.galleFen_2.putAndCommitKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), rdsource);
                            return rdsource;
                        }

                    }
                }

                // When no keyword matches, the network decides: one result if the lower-cased
                // network contains none of three hidden strings, another if it contains any of
                // them. That result is cached.
                final String source = attribution.network;
                if (!TextUtils.isEmpty(source)) {
                    String lowerString = source.toLowerCase();
                    if (!lowerString.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) && !lowerString.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) && !lowerString.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        rdsource = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    } else {
                        rdsource = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    }
                    xXRKUIu_translate.galleFen_2.putAndCommitKey(xXRKUIu_translate.AdjustContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), rdsource);
                } else {
                    // An empty network also returns a fallback without caching it.
                    rdsource = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                }
            } else {
                rdsource = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
            }
        } catch (Exception e) {
        }
        // If an exception is thrown inside the try, the method returns whatever rdsource held at
        // that moment, which is the empty cached read or a value assigned before the failure.
        return rdsource;
    }

}
