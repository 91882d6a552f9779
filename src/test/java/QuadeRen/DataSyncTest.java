/*
 * Runs the login and request path against a local GameServer: after ConnectionState and
 * DataManager start, it checks what the login reply left in the ad, session and net-opt managers,
 * then sends requests through the facade and finds them among the messages the server got. A
 * second test checks that the facade's timestamp is the synced server time plus the time since the
 * sync.
 */
package QuadeRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Await.await;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    /** The data of the first request the server got that holds the given field. */
    private static JSONObject sent(GameServer server, String field) {
        for (JSONObject message : server.received()) {
            JSONObject data = message.optJSONObject("data");
            // Messages without a data object, or whose data lacks the field, are skipped; null
            // means none has arrived yet, which is what the await below polls on.
            if (data != null && data.has(field)) {
                return data;
            }
        }
        return null;
    }

    @Test
    public void loginStoresConfigAndNetOptThenGameRequestsReachTheServer() throws Exception {
        com.appsflyer.ElreLio_2.ValsaRel(RuntimeEnvironment.getApplication());
        GameServer server = new GameServer();
        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        // the host list is read once per process from game.server.hosts: point its first entry at this server
        privoZo.ValsaRel_2.OqEHDfv_translate().getHosts()[0] = server.url();
        // an earlier test's session or host race: rebuild the URLs it cached and take it as closed
        JalbeTro.SocketClient.getInstance().setCustomUrl(null);
        YEA3F55_translate.EventBus bus = YEA3F55_translate.EventBus.getInstance();
        bus.register(JalbeTro.ConnectionState.getInstance(), YEA3F55_translate.EventType.qktfncU_translate);
        // Registering ConnectionState for this event and posting it lets it handle the state an
        // earlier test left before init runs.
        bus.post(YEA3F55_translate.EventType.qktfncU_translate, null);
        try {
            // what the start does after the SDK init
            JalbeTro.ConnectionState.getInstance().init();
            DataManager.getInstance().init();
            // Login runs in the background, so the test polls until it completes rather than
            // asserting at once.
            await(() -> JalbeTro.ConnectionState.getInstance().isLoggedIn());

            assertEquals("tag 1", ZaldaLia.AdConfigManager.getInstance().getRemoteConfig().config.qy3FHZG_translate.get("1"));
            // The uid and user id equal the server's login count as a string, which ties them to
            // this login's reply.
            assertEquals(String.valueOf(server.logins()), ZaldaLia.SessionManager.getInstance().getUid());
            assertTrue(ZaldaLia.NetOptConfigManager.getInstance().lastNetOptEnabled);
            assertEquals(100f, ZaldaLia.NetOptConfigManager.getInstance().remoteConfig.Yx574YL_translate, 0f);
            assertEquals(String.valueOf(server.logins()), ZaldaLia.NetOptConfigManager.getInstance().getUserId());

            // the hub's refresh while logged in logs in again and applies that reply too
            int logins = server.logins();
            JalbeTro.ConnectionState.getInstance().refresh();
            // The refresh completes only once the server has seen one more login and the state is
            // logged in again.
            await(() -> server.logins() == logins + 1 && JalbeTro.ConnectionState.getInstance().isLoggedIn());
            // The value stored under "login" matches the new login count, so the second reply was
            // applied over the first.
            assertEquals(logins + 1, ZaldaLia.AdConfigManager.getInstance().getNumberValue("login", 0), 0f);
            assertEquals(String.valueOf(logins + 1), ZaldaLia.NetOptConfigManager.getInstance().getUserId());

            // the game's setEventIds and sendEvent, through the facade
            ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().requestByIds(Arrays.asList(3, 4));
            ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().sendRequest(7, Collections.singletonMap("k", "v"));
            // Both requests are sent in the background; waiting for the later action request
            // before reading either of them.
            await(() -> sent(server, "DVMVa9a_translate") != null);
            // requestByIds(3, 4) sends the ids in order, so index 1 holds 4.
            assertEquals(4, sent(server, "nPdOoTY_translate").getJSONArray("nPdOoTY_translate").getInt(1));
            JSONObject action = sent(server, "DVMVa9a_translate");
            assertEquals(7, action.getInt("DVMVa9a_translate"));
            assertEquals("v", action.getJSONObject("sSmBMfz_translate").getString("k"));
        } finally {
            // The server is stopped even on failure, so its port and threads do not reach later
            // tests.
            server.stop();
        }
    }

    @Test
    public void timestampIsTheServerTimePlusTheTimeSinceTheSync() {
        TimeSync clock = TimeSync.getInstance();
        long before = System.currentTimeMillis();
        // A base time of 1000 s reads as 1,000,000 ms at the sync.
        clock.setBaseTime(1000);
        long elapsed = System.currentTimeMillis() - before;
        long now = ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().getTimestamp();
        // getTimestamp adds the time since the sync, which cannot exceed the time since before, so
        // the upper bound allows for all of it.
        assertTrue(now >= 1000_000L && now <= 1000_000L + elapsed + (System.currentTimeMillis() - before));
    }
}
