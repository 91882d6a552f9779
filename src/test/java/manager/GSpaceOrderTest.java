/*
 * Runs an OkSpin interactive through the facade zfs2Bdq_translate.ValsaRel_2 and follows the order
 * it produces. The test clicks the page's body, closes the page, reads the order id the game
 * receives and consumes it. It then queries OkSpin to see that no order is left. The main looper
 * is idled after each step, so posted work and dialogs run before the next check.
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.model.GSpaceReward;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.ads.AdScreen;

/** The OkSpin interactive opens and closes, the GSpace order reaches the game and is consumed through the facade. */
@RunWith(RobolectricTestRunner.class)
public class GSpaceOrderTest {

    @Test
    public void interactiveOpensAndTheGSpaceOrderIsConsumed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the OkSpin stand-in opens its pages on the resumed activity of the application it follows, which may be
        // an earlier test's: take this one
        AdScreen.track(activity);
        List<String> toGame = new ArrayList<>();
        IconAdManager.getInstance().init();
        // Every message the facade sends to the game lands in toGame, in order.
        zfs2Bdq_translate.ValsaRel_2.ValsaRel(toGame::add);
        ElreLio.SpinAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "spin-app");
        // The second init gives SpinAdManager the activity.
        ElreLio.SpinAdManager.getInstance().init(activity);
        shadowOf(Looper.getMainLooper()).idle();

        zfs2Bdq_translate.ValsaRel_2.okSpinOpenInteractive("wheel");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog gSpace = ShadowDialog.getLatestDialog();
        assertTrue(gSpace.isShowing());
        ((FrameLayout) ((FrameLayout) gSpace.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        gSpace.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, toGame.size());
        // The message is a JSON array, and the order id is read from its first object.
        String orderId = new JSONArray(toGame.get(0)).getJSONObject(0).getString("");
        // The order id received above is passed back through the facade's FenveTia.
        zfs2Bdq_translate.ValsaRel_2.FenveTia(orderId);
        shadowOf(Looper.getMainLooper()).idle();
        List<GSpaceReward> left = new ArrayList<>();
        OkSpin.queryGSpaceRewards(new OkSpin.QueryGSpaceRewardsCallback() {
            public void onGetGSRewards(GSpaceReward reward) { left.add(reward); }
            public void onGetGSRewardsError(com.spin.ok.gp.utils.Error error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(orderId);
        // The query is expected to answer with one GSpaceReward whose order list is now empty. An
        // error callback would leave the list empty, and get(0) would then throw.
        assertTrue(left.get(0).getOrders().isEmpty());
    }
}
