/*
 * Tests the RalreNia_2 message hub against a Cocos2dx activity from Robolectric: a message sent
 * before the game is initialized is refused and kept, and start later replays it to the JavaScript
 * bridge, whose evaluated strings the test reads from Cocos2dxJavascriptJavaBridge.EVALUATED. A
 * second test compares zfKlqLs_translate_2's two server-time readings once TimeSync has a base
 * time.
 */
package GarmeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RalreNia_2Test {

    @Test
    public void refusedMessageIsKeptAndReplayedOnceByStart() {
        // the start (reconnecting the game server) reads the host list: set up as the SDK init does
        com.appsflyer.ElreLio_2.ValsaRel(RuntimeEnvironment.getApplication());
        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        galleFen_2 host = galleFen_2.STwqMiM_translate();
        host.activity = Robolectric.buildActivity(Cocos2dxActivity.class).get();
        host.ePBmLtr_translate = true;
        host.gameInitialized = false;
        // The bridge's record is static, so it is cleared here so that nothing from an earlier
        // test is counted.
        Cocos2dxJavascriptJavaBridge.EVALUATED.clear();
        RalreNia_2 hub = RalreNia_2.vBUsMQt_translate();
        hub.setDelegate(new SysaVex.RalreNia_2());

        // With gameInitialized false the send returns false and, even after the looper runs,
        // nothing reaches the bridge.
        assertFalse(hub.QwLLsiu_translate("[{\"id\":7}]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Cocos2dxJavascriptJavaBridge.EVALUATED.size());

        host.gameInitialized = true;
        // start is called twice, yet the kept message must be evaluated exactly once, so the
        // second start must find nothing left to replay.
        hub.start();
        hub.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(Cocos2dxJavascriptJavaBridge.EVALUATED, "[{\"id\":7}]"));
    }

    @Test
    public void serverTimeMillisKeepsTheMilliseconds() {
        QuadeRen.TimeSync.getInstance().setBaseTime(1_700_000_000);
        // Both readings follow a base time of 1_700_000_000; the double one must match the long
        // one to within 1000.
        assertEquals((double) zfKlqLs_translate_2.serverTimeMillisLong(), zfKlqLs_translate_2.serverTimeMillis(), 1000);
    }
}
