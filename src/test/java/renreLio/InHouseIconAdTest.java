/*
 * Shows one AdOverlay icon on two live activities in turn, with the same size and position, and
 * expects its container to end up under the second activity's content view with the ad view shown.
 */
package renreLio;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InHouseIconAdTest {
    @Test
    public void iconShownOnAnotherLiveActivityMovesThere() {
        AdOverlay ad = new AdOverlay();
        ad.rBbu15H_translate = new BrariTo_2();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ad.ValsaRel(first, 100, 80, 10, 20);
        ad.ValsaRel(second, 100, 80, 10, 20);
        // assertSame compares identity, so the same container must have moved; a copy would not
        // pass.
        assertSame(second.findViewById(android.R.id.content), ad.container.getParent());
        assertTrue(ad.adView.isShown());
    }
}
