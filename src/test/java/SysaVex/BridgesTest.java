/*
 * Checks two bridges that pass data from Java into the game's JavaScript: RalreNia_2 under a
 * Cocos2dx activity and ValsaRel_2 under a Cocos Creator activity. Both read the galleFen_2
 * singleton's activity and gameInitialized flag. Their evaluated calls are recorded in each bridge
 * class's EVALUATED list once the main looper idles.
 */
package SysaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GarmeFen.galleFen_2;

import android.os.Looper;

import com.appsflyer.RalneDor_2;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private final galleFen_2 host = galleFen_2.STwqMiM_translate();

    /**
     * The singleton outlives each test, so the flag and both recorded lists are reset before every
     * one.
     */
    @Before
    public void engineNotReady() {
        host.gameInitialized = false;
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        CocosJavascriptJavaBridge.EVALUATED.clear();
    }

    @Test
    public void cocos2dxBridgeRefusesUntilTheEngineIsReady() {
        host.activity = Robolectric.buildActivity(Cocos2dxActivity.class).get();
        RalreNia_2 bridge = new RalreNia_2();

        // While gameInitialized is false, the call answers false and posts nothing, as the empty
        // list after idling shows.
        assertFalse(bridge.vFOwQt4_translate("user-7"));
        // Evaluation is posted to the main looper, so it must idle before the list can show
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Cocos2dxJavascriptJavaBridge.EVALUATED.size());

        host.gameInitialized = true;
        assertTrue(bridge.vFOwQt4_translate("user-7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("user-7"), Cocos2dxJavascriptJavaBridge.EVALUATED);
    }

    @Test
    public void cocosCreatorBridgeSendsAPurchaseListAsJson() {
        host.activity = Robolectric.buildActivity(CocosActivity.class).get();
        host.gameInitialized = true;
        RalneDor_2 purchase = new RalneDor_2();
        purchase.id = "gem_pack";
        purchase.orderId = "42";

        assertTrue(new ValsaRel_2().MelsaVel(Collections.singletonList(purchase)));
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase list is serialised as a JSON array holding only id and orderId, in that
        // order.
        assertEquals(Collections.singletonList("[{\"id\":\"gem_pack\",\"orderId\":\"42\"}]"),
                CocosJavascriptJavaBridge.EVALUATED);
    }
}
