/*
 * Runs the old billing flow against a GameServer. start() sets the sdk.new property and the code
 * key, points the first host at the server and installs a proxy delegate. It then creates an
 * activity, initialises the connection manager and waits until the delegate receives the product
 * list. The test checks that the server's product reaches the game priced, and that a launch
 * records one order on the server and shows a toast. It also checks that no purchase result is
 * delivered.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Await.await;

import android.app.Activity;

import com.appsflyer.BrariTo_2;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import GarmeFen.zfKlqLs_translate_2;
import gameserver.GameServer;

/** The old SDK's billing (sdk.new=false), started and called the way the program and the game do. */
@RunWith(RobolectricTestRunner.class)
public class OldSdkBillingTest {

    private GameServer server;

    /** What the game (the hub's delegate) was told, by method name. */
    private final Map<String, Object> told = new ConcurrentHashMap<>();

    /** The start of the old flow with a game server that offers vip_499 as billing id 9; then its price reaches the game. */
    private void start() throws Exception {
        System.setProperty("sdk.new", "false");
        // the handshake's code key is hidden (""), the name the sys block has too: the session needs it set
        connection.ConnectionManager.codeKey = "code";
        server = new GameServer();
        server.oldSdkSubscriptions.put("vip_499", 9L);
        com.appsflyer.ElreLio_2.ValsaRel(RuntimeEnvironment.getApplication());
        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        // Overwrites the first host in place, so the connection goes to the local server.
        privoZo.ValsaRel_2.OqEHDfv_translate().getHosts()[0] = server.url();
        GarmeFen.RalreNia_2.vBUsMQt_translate().setDelegate((GarmeFen.ValsaRel_2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GarmeFen.ValsaRel_2.class}, (p, m, args) -> {
                    // Each call keeps only its first argument, or "" when there are none; a later
                    // call to the same method replaces the earlier entry.
                    told.put(m.getName(), args == null ? "" : args[0]);
                    // Boolean methods answer true so the calling code carries on, and every other
                    // method gets null.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reports the activity as created, with no saved state.
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().onActivityCreated(activity, null);
        lorrovan.ConnectionManager.getInstance().init();
        // start() returns only after the delegate has been called with the product list that the
        // test reads.
        await(() -> told.containsKey("k3lVgqo_translate"));
    }

    @After
    public void stop() throws Exception {
        // Undoes start() so other tests see the defaults: the property and the code key are
        // cleared, the dispatcher is closed and the server is stopped.
        System.clearProperty("sdk.new");
        connection.ConnectionManager.codeKey = "";
        dispatch.Dispatcher.getInstance().close();
        server.stop();
    }

    @Test
    public void connectsPricesTheServersProductsAndALaunchOrdersThenEndsUnpaid() throws Exception {
        start();
        assertTrue(zfKlqLs_translate_2.isBillingInitSuccess());
        @SuppressWarnings("unchecked")
        BrariTo_2 product = ((List<BrariTo_2>) told.get("k3lVgqo_translate")).get(0);
        assertEquals("vip_499", product.id);
        // The price and currency come back on the product as shown.
        assertEquals("$4.99", product.arLhIem_translate);
        assertEquals("USD", product.MyVf0Ub_translate);

        zfKlqLs_translate_2.launchBillingFlow("vip_499");
        // The toast marks the end of the launch, and by then the server holds one order.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, server.oldSdkOrders.size());
        // MelsaVel never reached the delegate, so the order ended unpaid.
        assertNull(told.get("MelsaVel"));
    }
}
