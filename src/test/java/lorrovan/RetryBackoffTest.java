/*
 * Checks ConnectionRetryManager's reconnect timing by reading when the next task is due on
 * Robolectric's main looper. Each DISCONNECTED event schedules a retry, and the tests convert that
 * schedule into whole seconds to compare with the expected backoff.
 */
package lorrovan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event_translate.EventType;

@RunWith(RobolectricTestRunner.class)
public class RetryBackoffTest {

    private static long nextRetrySeconds() {
        // Due time minus now in milliseconds, divided down to whole seconds. It reads the earliest
        // scheduled task, so the retry has to be the first task pending.
        return (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis()) / 1000;
    }

    @Test
    public void eachDisconnectDoublesTheWaitUpToAMinuteAndAConnectResetsIt() {
        // an earlier test's old-SDK session may still count as up: take it as closed, and drop the retry that schedules
        ConnectionManager.getInstance().onEvent(EventType.SOCKET_CLOSED, null);
        ConnectionRetryManager.getInstance().resetRetry();
        ConnectionRetryManager retry = new ConnectionRetryManager();
        // Doubling from 1 s gives 1, 2, 4, 8, 16 and 32; 64 would exceed the 60 s cap, so every
        // later wait stays 60.
        long[] expected = {1, 2, 4, 8, 16, 32, 60, 60};
        for (long seconds : expected) {
            retry.onEvent(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.DISCONNECTED);
            assertEquals(seconds, nextRetrySeconds());
        }
        retry.onEvent(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.CONNECTED);
        retry.onEvent(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.DISCONNECTED);
        // After CONNECTED, the next disconnect starts again from 1 s.
        assertEquals(1, nextRetrySeconds());
    }

    @Test
    public void aServerPauseHoldsTheRetriesBack() {
        ConnectionRetryManager retry = new ConnectionRetryManager();
        // The 30 s wait set here is used by the next disconnect in place of the 1 s first step.
        retry.delayRetry(30);
        retry.onEvent(EventType.CONNECTION_STATE_CHANGED, ConnectionManager.State.DISCONNECTED);
        assertEquals(30, nextRetrySeconds());
    }
}
