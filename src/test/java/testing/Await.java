/*
 * Checks the condition before each sleep, so a condition that is already true returns at once. A
 * timeout fails through assertTrue, and an exception thrown by the Callable passes straight out.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Waits for work on other threads (the socket, the stand-in servers), running the main looper meanwhile. */
public final class Await {
    private Await() {
    }

    /** Waits until done, for 10 s at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
