/*
 * Checks EventTracker's revenue events in Firebase Analytics: revenue counts only once setUserData
 * has supplied the thresholds, each counted revenue logs its sums, and each threshold fires once
 * when the day's running total first passes it. revenueEvents counts and then clears the logged
 * events, so every assertion covers only the trackEvent just before it. Moving the stored
 * last-reset time back a day shows the daily total starting again.
 */
package EvleRen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.game.BuildConfig;
import com.appsflyer.ElreLio_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;

import cysaFen.zfKlqLs_translate_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /** Revenue events (named after the SDK version) logged since the last call. */
    private static int revenueEvents() {
        int n = 0;
        for (String e : FirebaseAnalytics.LOGGED_EVENTS) {
            // Only events whose names start with the SDK version count, so any other event logged
            // in between is ignored.
            if (e.startsWith(BuildConfig.SDK_VERSION)) {
                n++;
            }
        }
        FirebaseAnalytics.LOGGED_EVENTS.clear();
        return n;
    }

    @Test
    public void thresholdsFireOnceWhenTheDayTotalCrossesThemAndSmallRevenueWaitsForACent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ElreLio_2.ValsaRel(app);
        // hidden keys are all "" at run time; the test names them apart so the sums stay apart
        for (String name : new String[]{"lastResetKey", "totalKey", "pendingKey", "keyPrefix"}) {
            Field f = EventTracker.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name);
        }
        EventTracker tracker = EventTracker.getInstance();
        tracker.init();
        tracker.trackEvent("{\"\": 0.6}");
        assertEquals(0, revenueEvents());     // no tracking config yet: nothing counted

        tracker.setUserData("{\"\": 1.0}");   // the five thresholds (one hidden key: all 1.0)
        tracker.trackEvent("{\"\": 0.6}");
        assertEquals(2, revenueEvents());     // pending and weighted sums, no threshold
        tracker.trackEvent("{\"\": 0.6}");
        // The total goes 0.6, then 1.2: the second call is the first to pass the threshold of 1.0,
        // so all five fire together with the two sums.
        assertEquals(2 + 5, revenueEvents()); // total 1.2 crosses the five thresholds
        tracker.trackEvent("{\"\": 0.6}");
        // At 1.8 the total is already past every threshold, so only the two sums are logged.
        assertEquals(2, revenueEvents());     // already past them

        tracker.trackEvent("{\"\": 0.004}");
        assertEquals(0, revenueEvents());     // under a cent: kept
        tracker.trackEvent("{\"\": 0.008}");
        assertEquals(1, revenueEvents());     // pending 0.012 is sent; the 50% share 0.006 waits

        // a new day starts the total from zero, so the thresholds fire again
        zfKlqLs_translate_2.putAndCommitKey(app, "lastResetKey", System.currentTimeMillis() - 25 * 3600_000L);
        tracker.trackEvent("{\"\": 1.5}");
        // 1.5 from a fresh total passes all five thresholds again, giving the two sums plus five.
        assertEquals(2 + 5, revenueEvents());
    }
}
