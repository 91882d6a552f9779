/*
 * Drives FacebookRevenueTracker in a Robolectric app and moves its stored start time back to step
 * through the first three days, checking the values handed to AppEventsLogger. Each nonzero
 * revenue is logged at once, scaled by 7.85, and when a day's window has passed, that day's bucket
 * is logged once right after it. sentValues drains the shared LOGGED_EVENTS list, so each
 * assertSent sees only what was logged since the one before.
 */
package DraveDor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.appsflyer.ElreLio_2;
import com.facebook.appevents.AppEventsLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cysaFen.zfKlqLs_translate_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FacebookRevenueTrackerTest {

    /** Hidden keys are all "" at run time; the test gives each its own name so the buckets stay apart. */
    static void nameKeys(Class<?> c, String... names) throws Exception {
        for (String name : names) {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name);
        }
    }

    /** The Facebook app id comes from the manifest meta-data; with one, the app-events logger exists. */
    static void withFacebookLogger(Application app) {
        Bundle meta = new Bundle();
        meta.putString("", "1234567890");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        ElreLio_2.init(app);
    }

    /**
     * Takes the first space-separated token of each logged event as its value, then clears the
     * list so the next call starts empty.
     */
    private static List<Double> sentValues() {
        List<Double> values = new ArrayList<>();
        for (String e : AppEventsLogger.LOGGED_EVENTS) {
            values.add(Double.parseDouble(e.trim().split(" ")[0]));
        }
        AppEventsLogger.LOGGED_EVENTS.clear();
        return values;
    }

    private static void startedHoursAgo(Application app, int hours) {
        // The L suffix makes the product a long before it is subtracted from the millisecond
        // clock; 30 hours puts the start 108,000,000 ms back.
        zfKlqLs_translate_2.putAndCommitKey(app, "startTimeKey", System.currentTimeMillis() - hours * 3600_000L);
    }

    @Test
    public void revenueFillsDayBucketsAndEachDayIsSentOnceItsWindowHasPassed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the prefs file is cached statically: use this test's own
        Field prefs = zfKlqLs_translate_2.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        withFacebookLogger(app);
        nameKeys(FacebookRevenueTracker.class, "startTimeKey", "day1Key", "day2Key", "day3Key",
                "day1SentKey", "day2SentKey", "day3SentKey", "totalKey");
        FacebookRevenueTracker tracker = FacebookRevenueTracker.getInstance();
        // init may log events of its own, so the list is cleared after it and only revenue events
        // are counted.
        tracker.init();
        AppEventsLogger.LOGGED_EVENTS.clear();

        tracker.onRevenue("{\"\": 0.5}");     // first day: all three buckets and the total
        tracker.onRevenue("{\"\": 0}");       // no revenue: nothing
        assertSent(0.5 * 7.85);
        assertEquals(0.5f, zfKlqLs_translate_2.getByKey(app, "totalKey", 0f), 1e-6);

        startedHoursAgo(app, 30);             // day 2: day 1 is sent with its own sum
        tracker.onRevenue("{\"\": 0.25}");
        // The buckets are cumulative: day 1 holds 0.5, and day 2 holds 0.5 + 0.25 = 0.75, which is
        // what is sent at 50 hours.
        assertSent(0.25 * 7.85, 0.5 * 7.85);

        startedHoursAgo(app, 50);             // day 3: day 2 is sent, day 1 not again
        tracker.onRevenue("{\"\": 1}");
        assertSent(1 * 7.85, 0.75 * 7.85);

        startedHoursAgo(app, 80);             // after day 3: day 3 is sent
        tracker.onRevenue("{\"\": 2}");
        // Day 3 holds 0.75 + 1 = 1.75; the 2 that arrives after day 3 only adds to the total,
        // giving 0.5 + 0.25 + 1 + 2 = 3.75.
        assertSent(2 * 7.85, 1.75 * 7.85);
        assertEquals(3.75f, zfKlqLs_translate_2.getByKey(app, "totalKey", 0f), 1e-5);
    }

    private static void assertSent(double... expected) {
        // The count is checked first, so a missing or extra event fails before any value is
        // compared, and values must arrive in the order given.
        List<Double> sent = sentValues();
        assertEquals(expected.length, sent.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], sent.get(i), 1e-4);
        }
    }
}
