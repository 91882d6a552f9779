/*
 * Robolectric tests of SdkInitializer.init in a secondary process and in the main process, and of
 * the engine's start cover. The process tests call setProcessName before init, because init reads
 * the name that cysaFen.zfKlqLs_translate_2 caches. They read the WebView suffix through
 * webViewSuffix, which also clears it. The cover test calls the resume callback and engine init
 * directly and advances the main looper's clock itself.
 */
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

import java.lang.reflect.Field;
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

    /** The suffix WebView.setDataDirectorySuffix gave the (package-private) factory, cleared again for the next test. */
    private static String webViewSuffix() throws Exception {
        Field field = Class.forName("android.webkit.WebViewFactory").getDeclaredField("sDataDirectorySuffix");
        field.setAccessible(true);
        String suffix = (String) field.get(null);
        field.set(null, null);
        return suffix;
    }

    /** Runs this test as the given process; the SDK keeps the name it read once per process: drop an earlier test's. */
    private static void setProcessName(String name) throws Exception {
        ShadowApplication.setProcessName(name);
        // Robolectric keeps static fields across tests that share a sandbox, so without this reset
        // init would see the process name left by an earlier test.
        Field cached = cysaFen.zfKlqLs_translate_2.class.getDeclaredField("currentProcessName");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void secondaryProcessGetsItsWebViewDirAndStopsThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The expected suffix is the whole name (package plus ":ads"), not only the part after the
        // colon.
        setProcessName(app.getPackageName() + ":ads");
        SdkInitializer.getInstance().init(app);
        assertEquals(app.getPackageName() + ":ads", webViewSuffix());
        // The same package draws a warning toast in the main-process test, so zero toasts here
        // shows that init stopped before that check.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void packageOtherThanConfiguredWarnsAndSchedulesTheExit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setProcessName(app.getPackageName());
        SdkInitializer.getInstance().init(app);
        // Null, so in the main process init sets no WebView suffix.
        assertNull(webViewSuffix());
        // The configured package (a hidden value) is not this one: the warning names it (the exit follows 5 s later).
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getPackageName()));
    }

    @Test
    public void engineInitMarksReadyAndLiftsTheStartCoverAfter10ms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This first child makes the count 1, so the cover that is added on resume shows as a
        // count of 2.
        content.addView(new FrameLayout(activity));
        GarmeFen.galleFen_2.STwqMiM_translate().onActivityResumed(activity);
        assertEquals(2, content.getChildCount());
        // gameInitialized turns true at once, but the cover stays until a delayed main-looper task
        // removes it, so the count is still 2 after this call.
        GarmeFen.zfKlqLs_translate_2.init("landscape");
        assertTrue(GarmeFen.galleFen_2.STwqMiM_translate().gameInitialized);
        assertEquals(2, content.getChildCount());
        // The paused main looper runs delayed tasks only as its clock advances; 10 ms is enough
        // for the removal, which leaves only the FrameLayout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(1, content.getChildCount());
    }
}
