/*
 * Starts the tracker with torviNo_2.init after clearing its static start state, then drives an
 * activity through pause, stop, start and resume while idling the main looper, reading each report
 * from the log under the ExternalReporter tag. value takes the last number of a report line as
 * milliseconds, so durations are compared in whole seconds.
 */
package RalnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The session timer that the tracker's init registers: 30 s reports, page pause, session end, none in the background, a new session on return. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static List<String> reports() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExternalReporter")) {
            out.add(item.msg);
        }
        return out;
    }

    private static long value(String report) {
        // The number after the last space is the duration in milliseconds; a line without one
        // makes parseLong throw.
        return Long.parseLong(report.substring(report.lastIndexOf(' ') + 1));
    }

    private static void idle(long seconds) {
        // The main looper's clock moves forward, running the session timer's posted tasks as they
        // come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The tracker and the session timer start once per process: undo an earlier test class's start. */
    private static void resetStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void sessionReportsDurationsAndRestartsOnReturn() throws Exception {
        resetStatic(torviNo_2.class, "sdk", null);
        resetStatic(meltaRen.SessionTracker.class, "registered", false);
        torviNo_2.init(RuntimeEnvironment.getApplication());
        // The log is cleared after init so the first report read is the first timer report.
        ShadowLog.clear();
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();

        idle(30);
        // The first report comes after 30 s and gives 30000 ms.
        assertEquals("value  {} 30000", reports().get(0));

        idle(12);
        page.pause().stop();
        List<String> done = reports();
        // the page pause reports the 12 s since the last report, the end of the session its whole 42 s
        assertEquals(12, value(done.get(2)) / 1000);
        // The session report is the last line, and its 42 s is the 30 s report plus the 12 s after
        // it.
        assertEquals(42, value(done.get(done.size() - 1)) / 1000);

        ShadowLog.clear();
        idle(31);
        // Stopped for 31 s, longer than the 30 s period, and still no report, so the timer does
        // not run in the background.
        assertTrue(reports().toString(), reports().isEmpty());
        page.start().resume();
        idle(30);
        // After return the first report is 30 s, counted from the return rather than from the old
        // session.
        assertEquals(30, value(reports().get(0)) / 1000);
    }
}
