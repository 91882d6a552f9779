/*
 * Checks the NoticeDialog singleton on Robolectric. Showing a message builds an AlertDialog over
 * the galleFen_2 activity, and its positive button starts a view of the given URL. After the
 * dialog is cancelled, showing the same notice again creates no new dialog and leaves the old one
 * hidden.
 */
package ZenveLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;

import GarmeFen.galleFen_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    @Test
    public void noticeOpensItsUrlAndOnceCancelledIsNotShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both singleton fields are set before show is called, since the dialog is built against
        // this activity.
        galleFen_2.STwqMiM_translate().activity = activity;
        galleFen_2.STwqMiM_translate().gameInitialized = true;

        NoticeDialog.getInstance().show("update", false, "", "https://example.test/notice");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("update", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity start is only seen after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse("https://example.test/notice"), shadowOf(activity).getNextStartedActivity().getData());

        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        NoticeDialog.getInstance().show("update", false, "", "https://example.test/notice");
        // The latest dialog is still the same instance, so the repeated show created none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(dialog.isShowing());
    }
}
