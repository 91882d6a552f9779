/*
 * Runs ConnectionState and SocketClient against a local GameServer to check the reconnect
 * back-off, and checks that the shared Gson keeps the fields of login and action messages. The
 * retry delay is read from the main looper's next scheduled task, so each step idles the looper
 * for exactly that delay and waits for the next try. The singletons, the foreground flag and the
 * server are restored in finally, since they outlive the test.
 */
package JalbeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Await.await;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import YEA3F55_translate.EventType;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {

    private static long nextRetrySeconds() {
        // Whole seconds until the main looper's next task; integer division truncates, and a task
        // due now reads 0.
        return (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis()) / 1000;
    }

    /** Waits until the client is disconnected with its next try scheduled, and gives that try's delay. */
    private static long awaitRetry() throws Exception {
        // Requiring a delay above 0 keeps a task due at once from being taken for the scheduled
        // retry.
        await(() -> ConnectionState.getInstance().isDisconnected() && nextRetrySeconds() > 0);
        return nextRetrySeconds();
    }

    @Test
    public void closedSocketLogsInAgainAfterABackOffThatDoublesUpToAMinuteNetworkBackStartsItOver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.appsflyer.ElreLio_2.ValsaRel(app);
        // the network check asks for a hidden ("") service name: the device answers it with its connectivity
        Shadow.<ShadowContextImpl>extract(app.getBaseContext())
                .setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The foreground flag is static, so its value is kept here and restored in finally.
        boolean foreground = com.appsflyer.ElreLio_2.EogPco3_translate;
        com.appsflyer.ElreLio_2.EogPco3_translate = true; // reconnects only with the app in front
        GameServer server = new GameServer();
        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        privoZo.ValsaRel_2.OqEHDfv_translate().getHosts()[0] = server.url();
        // an earlier test's session: rebuild the URLs it cached and take its socket as closed
        SocketClient.getInstance().setCustomUrl(null);
        YEA3F55_translate.EventBus bus = YEA3F55_translate.EventBus.getInstance();
        ConnectionState machine = ConnectionState.getInstance();
        bus.register(machine, EventType.qktfncU_translate);
        bus.post(EventType.qktfncU_translate, null);
        try {
            machine.init();
            await(machine::isLoggedIn);
            // The server counts logins, so 1 here is the first login, and each reconnect below
            // adds one.
            assertEquals(1, server.logins());

            server.closeAll();
            // A closed socket on a logged-in session waits 1 s before trying again.
            assertEquals(1, awaitRetry());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            await(machine::isLoggedIn);
            assertEquals(2, server.logins());

            // the host is gone: each failed race doubles the wait, up to a minute
            server.stop();
            // The successful login before the stop brought the delay back to 1; it then doubles
            // each time, 32 doubled to 64 is held at 60, and it stays at 60.
            for (long seconds : new long[]{1, 2, 4, 8, 16, 32, 60, 60}) {
                assertEquals(seconds, awaitRetry());
                shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
            }
            assertEquals(60, awaitRetry());

            // network lost leaves the retry as it was; network back starts the wait over and races at once
            bus.post(EventType.YNcv7Zt_translate, false);
            // A network loss leaves the 60 s retry scheduled as it was.
            assertEquals(60, nextRetrySeconds());
            bus.post(EventType.YNcv7Zt_translate, true);
            assertEquals(ConnectionState.State.EeURK8w_translate, machine.getState());
            // After the network comes back, the next failure waits 1 s again, so the doubling was
            // started over.
            assertEquals(1, awaitRetry());
            // a resume races at once too, and keeps counting
            bus.post(EventType.doDwkRJ_translate, null);
            assertEquals(ConnectionState.State.EeURK8w_translate, machine.getState());
            // A resume tries at once but keeps the count, so the next wait is 2, not 1.
            assertEquals(2, awaitRetry());
        } finally {
            com.appsflyer.ElreLio_2.EogPco3_translate = foreground;
            ConnectionManager.getInstance().resetRetry();
            // The finally block runs even when an assertion fails, so the next test finds the
            // foreground flag, the retry state and the server port as they were.
            server.stop();
        }
    }

    @Test
    public void messagesKeepTheirFieldsThroughTheSharedGson() throws Exception {
        // The same Gson the client uses is used here, so any field names or adapters it applies
        // also hold in this test.
        Gson gson = com.appsflyer.FenveTia_2.ISLDrGs_translate();
        VelnoFen.LoginRequest login = new VelnoFen.LoginRequest();
        login.data.token = "key-1";
        VelnoFen.ActionRequest action = new VelnoFen.ActionRequest();
        action.data.DVMVa9a_translate = 7;
        action.data.sSmBMfz_translate = Collections.singletonMap("k", "v");
        // what SocketClient.sendMessage sends
        JSONObject sentLogin = new JSONObject(gson.toJson(login));
        assertEquals(VelnoFen.LoginRequest.TYPE, sentLogin.getString("type"));
        assertEquals("key-1", sentLogin.getJSONObject("data").getString("token"));
        JSONObject sentAction = new JSONObject(gson.toJson(action)).getJSONObject("data");
        assertEquals(7, sentAction.getInt("DVMVa9a_translate"));
        assertEquals("v", sentAction.getJSONObject("sSmBMfz_translate").getString("k"));

        // a login reply, read as SocketClient.onMessage and ConnectionState's login do
        String text = "{\"type\":\"login\",\"e72kZK4_translate\":\"x\",\"data\":{\"yn8EpPq_translate\":\"key-2\","
                + "\"zQgNtKt_translate\":\"42\",\"qAhxXsX_translate\":{\"level\":3},\"version\":\"9\"}}";
        EKnPQ98_translate.zfKlqLs_translate_2 reply = gson.fromJson(text, EKnPQ98_translate.zfKlqLs_translate_2.class);
        assertEquals("login", reply.type);
        assertNull(reply.e72kZK4_translate); // the raw text is the socket's to set, never the JSON's
        // The same reply text, read as a ConfigResponse, gives data.version.
        assertEquals("9", gson.fromJson(text, arLhIem_translate.ConfigResponse.class).data.version);
        arLhIem_translate.SessionModels.Session session = gson.fromJson(
                new JSONObject(text).getJSONObject("data").toString(), arLhIem_translate.SessionModels.Session.class);
        assertEquals("key-2", session.yn8EpPq_translate);
        assertEquals("42", session.zQgNtKt_translate);
        // Gson reads a JSON number inside an untyped map as a Double, so level 3 comes back as
        // 3.0.
        assertEquals(3.0, (Double) session.qAhxXsX_translate.get("level"), 0);
    }
}
