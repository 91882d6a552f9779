/*
 * Checks the session counter in ValsaRel_2. Each welveTec() counts a session and logs an analytics
 * event at certain counts. ococ0yB_translate() sends a one-time summary only once the first launch
 * lies more than a day back. Events are counted through FirebaseAnalytics.LOGGED_EVENTS, which
 * events() empties after each read.
 */
package galleFen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.appsflyer.ElreLio_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;

import cysaFen.zfKlqLs_translate_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValsaRel_2Test {

    private static int events() {
        // Reads the count and then clears the list, so each call sees only the events logged since
        // the previous call.
        int n = FirebaseAnalytics.LOGGED_EVENTS.size();
        FirebaseAnalytics.LOGGED_EVENTS.clear();
        return n;
    }

    @Test
    public void firstDaySessionsFireTheirMilestonesAndTheNextDaySendsTheSummaryOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ElreLio_2.ValsaRel(app);
        // hidden keys are all "" at run time; the test names them apart so the counters stay apart
        for (String name : new String[]{"sessionCountKey", "milestonesSentKey", "JalbeTro", "dailyResetKey",
                "eventCountKey", "firstLaunchKey"}) {
            Field f = ValsaRel_2.class.getDeclaredField(name);
            f.setAccessible(true);
            // The fields are static, since they are set with a null target; the change therefore
            // holds for every ValsaRel_2 in the run.
            f.set(null, name);
        }
        ValsaRel_2 sessions = ValsaRel_2.meltaRen();
        FirebaseAnalytics.LOGGED_EVENTS.clear();
        int[] perSession = new int[6];
        for (int i = 1; i <= 5; i++) {
            sessions.welveTec();
            // Index 0 stays unused, so perSession[i] matches session i.
            perSession[i] = events();
        }
        assertEquals("[0, 0, 0, 1, 0, 1]", java.util.Arrays.toString(perSession));   // sessions 3 and 5
        assertEquals(5, zfKlqLs_translate_2.getByKey(app, "JalbeTro", 0));

        sessions.ococ0yB_translate();
        assertEquals(0, events());            // first day: no summary yet

        // Moving the first launch 25 hours back puts it past one day, so the summary becomes due.
        zfKlqLs_translate_2.putAndCommitKey(app, "firstLaunchKey", System.currentTimeMillis() - 25 * 3600_000L);
        sessions.ococ0yB_translate();
        assertEquals(2, events());            // milestones 3 and 5 reached on the first day
        sessions.ococ0yB_translate();
        assertEquals(0, events());            // sent once
    }
}
