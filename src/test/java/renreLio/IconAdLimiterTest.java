/*
 * Checks FrequencyLimiter's two caps on one key: with a count limit of 2, a third show is refused,
 * and after reset a 60-second interval refuses a show right after the last one. Each part starts
 * from reset, so earlier shows don't count.
 */
package renreLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconAdLimiterTest {
    @Test
    public void limiterCapsByCountAndInterval() {
        FrequencyLimiter limiter = new FrequencyLimiter(RuntimeEnvironment.getApplication(), "cap");
        limiter.reset();
        limiter.setMaxCount(2);
        assertTrue(limiter.canShow());
        limiter.recordShow();
        limiter.recordShow();
        assertEquals(false, limiter.canShow());
        limiter.reset();
        limiter.setIntervalSeconds(60);
        limiter.recordShow();
        assertEquals("inside the interval", false, limiter.canShow());
    }
}
