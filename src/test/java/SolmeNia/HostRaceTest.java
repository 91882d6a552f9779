/*
 * Exercises ChainManager racing several socket URLs. A refused host and a malformed URL must be
 * skipped while a live GameServer wins. The win is recorded as a per-URL weight. A later
 * ChainManager reads those weights so that AbstractChainTask orders the winner first. A second
 * case checks that onFailure fires when every host refuses.
 */
package SolmeNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Await.await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import gameserver.GameServer;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class HostRaceTest {

    static String refusedUrl() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return "ws://127.0.0.1:" + port + "/";
    }

    @Test
    public void raceSkipsRefusedHostAndStoredWeightsPutTheWinnerFirst() throws Exception {
        // Called with the application before any ChainManager is made, in both tests.
        com.appsflyer.ElreLio_2.ValsaRel(RuntimeEnvironment.getApplication());
        GameServer server = new GameServer();
        String refused = refusedUrl();
        final SocketConnection[] won = new SocketConnection[1];
        ChainManager manager = new ChainManager();
        // Three candidates: refused, unparsable and live; only the last can answer.
        manager.start(new String[]{refused, "not a url", server.url()}, new ChainManager.Callback() {
            @Override
            public void onSuccess(SocketConnection request, Response response) {
                won[0] = request;
            }

            @Override
            public void onFailure() {
            }
        });
        // Waits on both conditions, because the assertions below read the stored weight as well as
        // the winner.
        await(() -> won[0] != null && manager.totalWeight(server.url()) > 0);
        assertEquals(server.url(), won[0].getUrl());
        assertTrue(manager.totalWeight(server.url()) > manager.totalWeight(refused));

        // a new manager reads the weights back from prefs and orders the winner first
        ChainManager reloaded = new ChainManager();
        // urls is set directly rather than through start, so only the ordering step runs and no
        // connection is made.
        reloaded.urls = new String[]{refused, server.url()};
        // An anonymous subclass with an empty name is enough to run start and inspect items.
        AbstractChainTask ordered = new AbstractChainTask(reloaded) {
            @Override
            String getName() {
                return "";
            }
        };
        ordered.start();
        assertEquals(server.url(), ordered.items[0].url);
        // Releases the winning connection before its server stops.
        won[0].recycle();
        server.stop();
    }

    @Test
    public void allHostsRefusedReportsFailure() throws Exception {
        com.appsflyer.ElreLio_2.ValsaRel(RuntimeEnvironment.getApplication());
        final boolean[] failed = new boolean[1];
        new ChainManager().start(new String[]{refusedUrl(), refusedUrl()}, new ChainManager.Callback() {
            @Override
            public void onSuccess(SocketConnection request, Response response) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        });
        // Passes only once onFailure has run for the two refused hosts; there is no success path
        // to wait on.
        await(() -> failed[0]);
    }
}
