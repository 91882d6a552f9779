/*
 * Builds fresh providers under their own names and checks canShow or isLimited after each recorded
 * show, so every assertion follows from the count built up by the calls above it.
 */
package BrariTo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import garraRa.IconAdProviderA;
import garraRa.NativeAdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Caps and intervals of the icon ads: show count, interval, loop limit, near limit and the loop reset. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyCapsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void countAndIntervalCapsBlockUntilReset() {
        IconAdProviderA counted = new IconAdProviderA(app, "counted");
        // With a limit of 2, one recorded show still allows another; the second reaches the cap,
        // and canShow stays false until reset() clears the count.
        counted.setCountLimit(2);
        counted.recordShow();
        assertTrue(counted.canShow());
        counted.recordShow();
        assertFalse(counted.canShow());
        counted.reset();
        assertTrue(counted.canShow());

        IconAdProviderA spaced = new IconAdProviderA(app, "spaced");
        // With nothing recorded yet, a 60 s interval allows the first show; right after recordShow
        // it blocks, since no time passes in the test.
        spaced.setIntervalSeconds(60);
        assertTrue(spaced.canShow());
        spaced.recordShow();
        assertFalse(spaced.canShow());
    }

    @Test
    public void loopLimitNearLimitAndLoopReset() {
        NativeAdAdapter icon = new NativeAdAdapter(app, "icon", "placement");
        icon.setLoopLimit(2);
        // reachesLimitOnNextShow looks one show ahead: at count 0 the next show makes 1, under the
        // limit of 2, so false; after one show the next would make 2, so true, yet isLimited stays
        // false because the count itself is still 1.
        assertFalse(icon.reachesLimitOnNextShow());
        icon.recordShow();
        assertTrue(icon.reachesLimitOnNextShow());
        assertFalse(icon.isLimited());
        // the show after setResetOnNextShow(true) opens a new loop: it leaves the loop count at 0
        icon.setResetOnNextShow(true);
        icon.recordShow();
        assertFalse(icon.reachesLimitOnNextShow());
        // From count 0 after the reset show, the next two shows bring the count to 1 and then 2,
        // and only the second makes isLimited true; resetLoopCount brings it back under the limit.
        icon.recordShow();
        assertFalse(icon.isLimited());
        icon.recordShow();
        assertTrue(icon.isLimited());
        icon.resetLoopCount();
        assertFalse(icon.isLimited());
    }
}
