/*
 * Runs a full purchase against a local GameServer. The client's first host points at the server,
 * and a proxy delegate records every game call by method name while the test waits for prices to
 * arrive. It launches an unpaid flow, then a paid one with a purchase queued on BillingClient.
 * Then it forces a disconnect and a new login, so the server's purchases and Play's owned purchase
 * are sent again. Finally it consumes the order twice. Server answers are collected from the event
 * bus and counted by order id and code; the concurrent collections are filled by callbacks the
 * test waits on with await().
 */
package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Await.await;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import GarmeFen.zfKlqLs_translate_2;
import gameserver.GameServer;

/** The new SDK's billing (the default), started and called the way the program and the game do. */
@RunWith(RobolectricTestRunner.class)
public class NewSdkBillingTest {

    /** The server's answers about order GPA.2 with the given code. */
    private static long answers(List<String> replies, int code) {
        // Matches the raw reply text, so orderId and code have to appear exactly in this form with
        // no spaces. Below, -1 counts refusals and 200 counts successes.
        return replies.stream().filter(r -> r.contains("\"orderId\":\"GPA.2\"") && r.contains("\"code\":" + code)).count();
    }

    /** The Play stand-in keeps its owned purchases for the process (no reset of its own). */
    private static void playOwnsNothing() throws Exception {
        // owned is static, so it is read with a null target and cleared in place.
        Field owned = BillingClient.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((Map<?, ?>) owned.get(null)).clear();
    }

    @Test
    public void pricesUnpaidLaunchThenPaidPurchaseVerifiedReportedAndConsumedOnce() throws Exception {
        // With the property cleared, the default SDK is the one in use.
        System.clearProperty("sdk.new");
        playOwnsNothing();
        GameServer server = new GameServer();
        // The server offers a single product, gems_199.
        server.settings.put("productConfig", new JSONObject("{\"products\":[{\"sku\":\"gems_199\"}]}"));
        com.appsflyer.ElreLio_2.ValsaRel(RuntimeEnvironment.getApplication());
        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        // Writing into the array returned by getHosts() changes the first host the client uses.
        privoZo.ValsaRel_2.OqEHDfv_translate().getHosts()[0] = server.url();
        // an earlier test's session: rebuild the URLs it cached and take its socket as closed
        JalbeTro.SocketClient.getInstance().setCustomUrl(null);
        YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.qktfncU_translate, null);
        Map<String, Object> told = new ConcurrentHashMap<>();
        GarmeFen.RalreNia_2.vBUsMQt_translate().setDelegate((GarmeFen.ValsaRel_2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GarmeFen.ValsaRel_2.class}, (p, m, args) -> {
                    // Keeps the first argument of each delegate call under the method's name, or
                    // an empty string when there are no arguments; a later call replaces an
                    // earlier one.
                    told.put(m.getName(), args == null ? "" : args[0]);
                    // A method returning boolean answers true, and any other returns null, which
                    // covers void.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        List<String> replies = new CopyOnWriteArrayList<>();
        // Keeps each server reply's text from the event data, in arrival order.
        YEA3F55_translate.EventBus.getInstance().register((event, data) ->
                replies.add(((EKnPQ98_translate.zfKlqLs_translate_2) data).e72kZK4_translate),
                YEA3F55_translate.EventType.Dtl7YHS_translate);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().onActivityCreated(activity, null);
            JalbeTro.ConnectionState.getInstance().init();
            // renreLio carries the product list; the test waits until it holds at least one
            // product.
            await(() -> told.get("renreLio") instanceof List && !((List<?>) told.get("renreLio")).isEmpty());
            BrariTo_2 product = (BrariTo_2) ((List<?>) told.get("renreLio")).get(0);
            assertEquals("gems_199", product.id);
            assertEquals("$1.99", product.arLhIem_translate);
            assertTrue(zfKlqLs_translate_2.isBillingInitSuccess());

            zfKlqLs_translate_2.launchBillingFlow("gems_199");
            // With no purchase queued the flow ends unpaid: a toast shows and the server receives
            // nothing.
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(0, server.purchases().length());

            BillingClient.setNextPurchaseForTest(new Purchase(
                    "{\"orderId\":\"GPA.2\",\"productId\":\"gems_199\",\"purchaseToken\":\"tok-2\"}", "sig"));
            zfKlqLs_translate_2.launchBillingFlow("gems_199");
            // The paid purchase reaches the server, which then holds one.
            await(() -> server.purchases().length() == 1);

            // the server's purchases reach the game with the next login; a known product counts as a
            // subscription here, as the product types are hidden ("")
            told.remove("HIfK5oa_translate");
            server.closeAll();
            // Waits for the client to see the closed socket before PAjqLP0_translate starts the
            // next login.
            await(() -> JalbeTro.ConnectionState.getInstance().isDisconnected());
            ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().PAjqLP0_translate();
            await(() -> told.get("HIfK5oa_translate") instanceof List && !((List<?>) told.get("HIfK5oa_translate")).isEmpty());
            assertEquals("gems_199", ((PeldaVo_2) ((List<?>) told.get("HIfK5oa_translate")).get(0)).id);

            // the login also restores the purchases Play holds: the owned one is sent again and refused as known,
            // twice, as Play lists it under both product types (both hidden, "")
            await(() -> answers(replies, -1) >= 1);

            zfKlqLs_translate_2.consumeBillingIapPurchase("GPA.2");
            // The expected total after the consume is two -1 answers from the restore and two 200
            // answers, one for the verification and one for the consume.
            await(() -> answers(replies, 200) == 2); // verified, consumed (answered after the restore's refusals)
            assertEquals(2, answers(replies, -1));
            // The consumed purchase is gone from the server's list.
            assertEquals(0, server.purchases().length());
            zfKlqLs_translate_2.consumeBillingIapPurchase("GPA.2");
            await(() -> answers(replies, -1) == 3); // a second consume is refused
            // The second call added no further success.
            assertEquals(2, answers(replies, 200));
        } finally {
            // Cleared in finally, so a queued purchase cannot reach a later flow in the same
            // process.
            BillingClient.setNextPurchaseForTest(null);
            server.stop();
            playOwnsNothing(); // the purchase was acknowledged, not consumed: Play would keep it for the next classes
        }
    }
}
