package melneRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    private static String webViewSuffix() throws Exception {
        return (String) Class.forName("android.webkit.WebViewFactory").getMethod("getDataDirectorySuffix").invoke(null);
    }

    @Test
    public void secondaryProcessGetsItsWebViewDirAndStopsThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName() + ":ads");
        SdkInitializer.getInstance().init(app);
        assertEquals(app.getPackageName() + ":ads", webViewSuffix());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void packageOtherThanConfiguredWarnsAndSchedulesTheExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        SdkInitializer.getInstance().init(app);
        assertNull(webViewSuffix());
        // The configured package (a hidden value) is not this one: the warning names it (the exit follows 5 s later).
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getPackageName()));
    }

    @Test
    public void engineInitMarksReadyAndLiftsTheStartCoverAfter10ms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(new FrameLayout(activity));
        GarmeFen.galleFen_2.STwqMiM_translate().onActivityResumed(activity);
        assertEquals(2, content.getChildCount());
        GarmeFen.zfKlqLs_translate_2.init("landscape");
        assertTrue(GarmeFen.galleFen_2.STwqMiM_translate().emoEPhr_translate);
        assertEquals(2, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, content.getChildCount());
    }
}
