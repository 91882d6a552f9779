/*
 * Tests the counting in RewardedAd through a Layer subclass that is always ready and only records
 * a show, so each showAd counts exactly one impression.
 */
package evredor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The caps of a waterfall layer: loop count, near limit, stored total count, reset on the next impression. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyCapTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static class Layer extends RewardedAd {
        Layer(Application app, String id) {
            super(app, id);
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void showAd(String placement) {
            recordShow();
        }
    }

    @Test
    public void loopAndTotalCaps() {
        // With a total of 3 and a loop of 2: after one show, the next show is flagged as reaching
        // the limit, yet canShow is still true. The second show reaches the loop limit, and
        // resetLoopCount allows a third show, which reaches the total of 3 even though the loop
        // resets on it.
        Layer layer = new Layer(app, "layer");
        layer.setCountLimit(3);
        layer.setLoopLimit(2);
        layer.showAd("p");
        assertTrue(layer.reachesLimitOnNextShow());
        assertTrue(layer.canShow());
        layer.showAd("p");
        assertFalse(layer.canShow());
        layer.resetLoopCount();
        assertTrue(layer.canShow());
        layer.setResetLoopOnNext(true);
        layer.showAd("p");
        assertTrue(layer.isLimited()); // total 3 reached, even with the loop reset on that impression

        // A new layer with the same id reads the stored total of 3, so it is limited at a limit of
        // 3 but not at 4.
        Layer again = new Layer(app, "layer"); // the total count is kept across starts
        again.setCountLimit(3);
        assertTrue(again.isLimited());
        again.setCountLimit(4);
        assertFalse(again.isLimited());
    }
}
