/*
 * Checks how ReferrerManager reads the install referrer under Robolectric: the test sets what
 * InstallReferrerClient will report, drops its service connection and runs the main looper, then
 * counts the listener's reports and reads the stored referrer.
 */
package EldaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.ElreLio_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerManagerTest {

    @Test
    public void referrerIsRetriedUntilReadThenStoredAndNotReadAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ElreLio_2.ValsaRel(app);
        List<String> reported = new ArrayList<>();
        ReferrerManager manager = ReferrerManager.getInstance();
        manager.setListener(reported::add);

        // With no referrer available, init connects but the listener gets nothing once the looper
        // has run.
        InstallReferrerClient.setInstallReferrer(null);
        manager.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported.isEmpty());

        // the service drops before a referrer was read: retry at once
        InstallReferrerClient.setInstallReferrer("utm_source=ads&utm_medium=cpc");
        InstallReferrerClient.disconnectService();
        shadowOf(Looper.getMainLooper()).idle();
        // One report after the drop shows that the reconnect read the referrer set just before it.
        assertEquals(1, reported.size());
        assertEquals("utm_source=ads&utm_medium=cpc", manager.getInstallReferrer());

        // once handled, a later drop reads nothing again, not even after the delayed retry time
        InstallReferrerClient.disconnectService();
        // Idling 181 s lets any delayed retry run; the count staying at 1 shows that a stored
        // referrer is not read or reported again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals(1, reported.size());
    }
}
