/*
 * Accumulates reported revenue and turns it into Firebase Analytics events. Each event JSON passed
 * to trackEvent is first logged as one analytics event. When tracking is enabled and user data has
 * been set, its positive revenue then updates three stored sums: a daily total checked against
 * five thresholds, a pending amount, and one weighted sum per entry of eventWeights. All sums are
 * cleared once a day has passed since the stored reset time. init must run first, because until
 * then analytics is null and every logging step returns early.
 */
package EvleRen;

import cysaFen.zfKlqLs_translate_2;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.torviNo_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import ValsaRel.XorUtil;
import org.json.JSONObject;

/**
 * Tracks revenue and logs analytics events when it accumulates past thresholds.
 */
public class EventTracker {

    /**
     * Thresholds in reverse order of how they are read from the user data.
     */
    private double[] thresholds = new double[5];
    private final String TAG = XorUtil.xorToString(new byte[]{}, "");
    /**
     * Maps each event suffix to the share of each revenue amount added to its stored sum; it stays
     * empty until init runs, so no weighted sums are kept before then.
     */
    private final Map<String, Double> eventWeights = new HashMap<String, Double>();
    private FirebaseAnalytics analytics = null;
    private String userId = "";
    private boolean debug = false;
    /**
     * The key of storing last reset timestamp
     */
    private static String lastResetKey = XorUtil.xorToString(new byte[]{}, "");
    /**
     * The key of storing total revenue in the day
     */
    private static String totalKey = XorUtil.xorToString(new byte[]{}, "");

    /**
     * Lazily creates the single shared instance on first call; later calls return that same
     * object.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    private EventTracker() {
    }

    /**
     * Must run before any tracking, since analytics, debug and eventWeights are only set here.
     */
    public void init() {
        analytics = FirebaseAnalytics.getInstance(ElreLio_2.getContext());

        // Verbose logging is turned on only when the app's ApplicationInfo carries
        // FLAG_DEBUGGABLE.
        debug = 0 != (ElreLio_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        // Share of the revenue counted for each event
        eventWeights.put(XorUtil.xorToString(new byte[]{}, ""), 0.90);
        eventWeights.put(XorUtil.xorToString(new byte[]{}, ""), 0.80);
        eventWeights.put(XorUtil.xorToString(new byte[]{}, ""), 0.70);
        eventWeights.put(XorUtil.xorToString(new byte[]{}, ""), 0.60);
        eventWeights.put(XorUtil.xorToString(new byte[]{}, ""), 0.50);
    }

    public void setUserData(String userData) {

        if (!isEnabled()) {
            return;
        }

        if (debug) {
            Log.v(TAG, XorUtil.xorToString(new byte[]{}, "") + userData);
        }

        // Empty input, or input equal to one fixed string, is ignored and leaves userId and
        // thresholds as they were.
        if (TextUtils.isEmpty(userData) || TextUtils.equals(userData, XorUtil.xorToString(new byte[]{}, ""))) {
            return;
        }

        // userId is stored before parsing, so trackEvent accepts revenue even when threshold
        // parsing then fails.
        userId = userData;

        parseThresholds(userData);
    }

    /**
     * Reads five numeric fields from the user data JSON into thresholds.
     */
    private void parseThresholds(String userData) {
        if (!isEnabled()) {
            return;
        }

        try {
            JSONObject o = new JSONObject(userData);
            double first = o.getDouble(XorUtil.xorToString(new byte[]{}, ""));
            double second = o.getDouble(XorUtil.xorToString(new byte[]{}, ""));
            double third = o.getDouble(XorUtil.xorToString(new byte[]{}, ""));
            double fourth = o.getDouble(XorUtil.xorToString(new byte[]{}, ""));
            double fifth = o.getDouble(XorUtil.xorToString(new byte[]{}, ""));
            // All five reads finish before any write, so a missing or non-numeric field throws
            // first and leaves the old thresholds untouched rather than half-updated.
            thresholds[0] = fifth;
            thresholds[1] = fourth;
            thresholds[2] = third;
            thresholds[3] = second;
            thresholds[4] = first;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key of storing pending revenue
     */
    private static String pendingKey = XorUtil.xorToString(new byte[]{}, "");
    /**
     * Prefix of the keys storing the weighted event revenue.
     */
    private static String keyPrefix = XorUtil.xorToString(new byte[]{}, "");
    private static EventTracker instance;


    public void trackEvent(String eventJson) {
        // The raw event is logged even when tracking is disabled or no user is set, because the
        // gates below only guard the revenue path.
        logJsonEvent(eventJson);
        if (!isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        try {
            JSONObject data = new JSONObject(eventJson);
            // A missing or non-numeric revenue field throws and is caught below; zero or negative
            // revenue is skipped.
            double revenue = data.getDouble(XorUtil.xorToString(new byte[]{}, ""));
            if (revenue > 0) {
                trackRevenue(revenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logJsonEvent(String eventJson) {
        try {
            if (analytics == null) {
                return;
            }
            JSONObject json = new JSONObject(eventJson);
            Bundle bundle = new Bundle();
            // optString yields an empty string for an absent field, so a sparse event still logs
            // with blank values.
            bundle.putString(XorUtil.xorToString(new byte[]{}, ""),
                    json.optString(XorUtil.xorToString(new byte[]{}, "")));
            bundle.putString(XorUtil.xorToString(new byte[]{}, ""),
                    json.optString(XorUtil.xorToString(new byte[]{}, "")));
            bundle.putString(XorUtil.xorToString(new byte[]{}, ""),
                    json.optString(XorUtil.xorToString(new byte[]{}, "")));
            bundle.putString(XorUtil.xorToString(new byte[]{}, ""),
                    json.optString(XorUtil.xorToString(new byte[]{}, "")));
            // optDouble yields NaN for an absent field.
            bundle.putDouble(XorUtil.xorToString(new byte[]{}, ""),
                    json.optDouble(XorUtil.xorToString(new byte[]{}, "")));
            bundle.putString(XorUtil.xorToString(new byte[]{}, ""),
                    json.optString(XorUtil.xorToString(new byte[]{}, "")));
            analytics.logEvent(XorUtil.xorToString(new byte[]{}, ""), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEnabled() {
        return torviNo_2.PeldaVo();
    }


    /**
     * Checks if it's required to reset timer according to [lastResetKey]
     *
     *
     * @return true if it's necessary to reset all recorded revenues and thresholds
     */
    private static boolean isNewDayDue() {
        // A stored time of 0 means no reset has been recorded yet, which makes the first call
        // return true.
        long lastReset = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), lastResetKey, 0L);
        long now = System.currentTimeMillis();
        // Both times are truncated to whole hours since the epoch before subtracting, giving the
        // elapsed hours.
        int diff = (int) (now / (60 * 60 * 1000)) - (int) (lastReset / (60 * 60 * 1000));
        // Counts whole 24-hour periods, not calendar days: a reset at 10:00 followed by a call 47
        // hours later gives 47 / 24 = 1.
        int diffInDay = diff / 24;
        if (diffInDay < 1) {
            return false;
        }

        // Advancing by whole days keeps the reset aligned to the first reset time; in the example
        // above the new reset time is 10:00 on the following day, not the current time.
        long timeToStore = 0 == lastReset ? now : (lastReset + diffInDay * 24 * 60 * 60 * 1000L);
        zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), lastResetKey, timeToStore);
        return true;
    }

    /**
     * If accumulated revenue reaches next threshold, log an event
     */
    private void trackRevenue(double revenue) {
        if (!isEnabled()) {
            return;
        }
        if (debug) {
            Log.v(TAG, XorUtil.xorToString(new byte[]{}, "") + revenue);
        }


        // The reset must run before accumulating, so the new revenue starts the new day's sums
        // instead of being wiped.
        if (isNewDayDue()) {
            // Clean everything if it's a new day
            Log.v(TAG, XorUtil.xorToString(new byte[]{}, ""));
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), this.totalKey, 0f);
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), this.pendingKey, 0f);

            // Clears the weighted sum stored for each event suffix in eventWeights.
            for (String e : eventWeights.keySet()) {
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), prefixedKey(e), 0f);
            }
        }

        // Total, pending and weighted sums are updated independently from the same revenue amount.
        accumulateTotal(revenue);

        accumulatePending(revenue);

        trackWeightedEvents(revenue);
    }

    private void accumulateTotal(double revenue) {
        // The stored value is a float, so sums keep only float precision.
        double prev = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), this.totalKey, 0f);
        float total = (float) (prev + revenue);
        zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), this.totalKey, total);

        // Passing the before and after totals makes checkThresholds fire only for thresholds
        // crossed by this increment: with a threshold of 0.5, prev 0.4 and revenue 0.15 give 0.55,
        // so 0.5 fires once and later calls do not fire it again.
        checkThresholds(prev, total);
    }

    /**
     * Adds up pending revenue. If it reaches 1 cent, log this pending revenue
     * and clean it, or save the accumulated sum.
     */
    private void accumulatePending(double revenue) {
        // Adds the new revenue to the stored pending remainder.
        float pending = (float) (zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), pendingKey, 0f) + revenue);

        if (debug) {
            Log.v(TAG, XorUtil.xorToString(new byte[]{}, "") + pending);
        }

        // Example: a stored 0.004 plus 0.007 gives 0.011, which reaches 0.01, so the whole 0.011
        // is logged and the store is zeroed; 0.004 alone would just be saved.
        if (pending >= 0.01f) {
            logPendingRevenue(pending);
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), pendingKey, 0f);
        } else {
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), pendingKey, pending);
        }
    }

    private void trackWeightedEvents(double revenue) {
        // Returns before touching storage, so weighted sums do not grow while analytics is unset.
        if (analytics == null) {
            return;
        }
        for (Map.Entry<String, Double> e : eventWeights.entrySet()) {
            try {
                String event = e.getKey();
                double weight = e.getValue().doubleValue();

                String key = prefixedKey(event);
                // Example: weight 0.9 and revenue 0.008 add 0.0072; a later 0.005 adds 0.0045,
                // giving 0.0117, which is logged and reset.
                double eventValue = weight * revenue;
                float prevValue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), key, 0f);
                float overall = (float) (prevValue + eventValue);
                if (debug) {
                    Log.v(TAG, XorUtil.xorToString(new byte[]{}, "") + overall);
                }

                if (overall >= 0.01f) {
                    // Log the revenue event
                    Bundle bundle = new Bundle();
                    bundle.putDouble(XorUtil.xorToString(new byte[]{}, ""), overall);
                    bundle.putString(XorUtil.xorToString(new byte[]{}, ""), XorUtil.xorToString(new byte[]{}, ""));
                    analytics.logEvent(eventName(XorUtil.xorToString(new byte[]{}, "") + event), bundle);

                    if (debug) {
                        Log.v(TAG, XorUtil.xorToString(new byte[]{}, "") + event);
                    }
                    // store 0 as new saved value
                    zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), key, 0f);
                } else {
                    // Keep on storing locally
                    zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), key, overall);
                }
            } catch (Exception ex) {
                // Each entry is handled in its own try, so a failure on one event suffix does not
                // stop the others.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the storage key for one event suffix's weighted sum.
     */
    private String prefixedKey(String event) {
        return keyPrefix + event;
    }

    private void checkThresholds(double prev, double overall) {
        if (analytics == null) {
            return;
        }

        // Every threshold is checked independently, so one large increment can fire several
        // events, and the array need not be sorted.
        for (int i = 0; i < thresholds.length; ++i) {
            double t = thresholds[i];
            // While thresholds are unparsed they are all 0.0, and since stored totals never drop
            // below 0, prev < t never holds and nothing fires.
            if (prev < t && overall >= t) {
                // Threshold crossed
                Bundle bundle = new Bundle();
                bundle.putDouble(XorUtil.xorToString(new byte[]{}, ""), t);
                bundle.putString(XorUtil.xorToString(new byte[]{}, ""), XorUtil.xorToString(new byte[]{}, ""));
                String eventString;
                // The index picks the event name, so the order written in parseThresholds decides
                // which name each threshold gets; index 4 falls to the default branch.
                switch (i) {
                    case 0:
                        eventString = XorUtil.xorToString(new byte[]{}, "");
                        break;
                    case 1:
                        eventString = XorUtil.xorToString(new byte[]{}, "");
                        break;
                    case 2:
                        eventString = XorUtil.xorToString(new byte[]{}, "");
                        break;
                    case 3:
                        eventString = XorUtil.xorToString(new byte[]{}, "");
                        break;
                    default:
                        eventString = XorUtil.xorToString(new byte[]{}, "");
                        break;
                }
                analytics.logEvent(eventName(eventString), bundle);
                if (debug) {
                    Log.v(TAG, XorUtil.xorToString(new byte[]{}, "") + eventString);
                }
            }
        }
    }

    /**
     * Logs the pending amount collected by accumulatePending.
     */
    private void logPendingRevenue(double revenue) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble(XorUtil.xorToString(new byte[]{}, ""), revenue);
        bundle.putString(XorUtil.xorToString(new byte[]{}, ""), XorUtil.xorToString(new byte[]{}, ""));
        analytics.logEvent(eventName(XorUtil.xorToString(new byte[]{}, "")), bundle);
        if (debug) {
            Log.v(TAG, XorUtil.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Combines the name from torviNo_2.torviNo(), a fixed separator and the suffix into the final
     * analytics event name.
     */
    private String eventName(String eventSuffix) {
        return torviNo_2.torviNo() + XorUtil.xorToString(new byte[]{}, "") + eventSuffix;
    }
}
