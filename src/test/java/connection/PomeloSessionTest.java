/*
 * Exercises ConnectionManager as a session over a GameServer: the handshake through Dispatcher, a
 * request and its reply, a pushed route, and the disconnect when the server closes. The second
 * test feeds handshake frames straight into onData and reads the main looper's next scheduled time
 * to see whether a heartbeat was posted. Both tests set codeKey to "code", matching the key of the
 * result code in the handshakes they use.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Await.await;

import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.Dispatcher;
import gameserver.GameServer;
import protocol.FrameCodec;
import protocol.MessageCodec;

@RunWith(RobolectricTestRunner.class)
public class PomeloSessionTest {

    @Test
    public void handshakeThenRequestGetsItsReplyAndPushReachesItsRoute() throws Exception {
        GameServer server = new GameServer();
        ConnectionManager.codeKey = "code";
        ConnectionManager session = new ConnectionManager();
        // Holds the handshake, the reply extra and the push extra. The slots are written from
        // callbacks and polled by await.
        final JSONObject[] got = new JSONObject[3];
        session.setConnectListener((s, handshake) -> got[0] = handshake);
        Dispatcher.getInstance().open(server.url(), session);
        await(session::isConnected);
        assertEquals(200, got[0].getInt("code"));

        // The server's reply carries the route and the request body back, so the page value 2 can
        // be checked.
        assertTrue(session.request("user.goods", "{\"page\":2}", (MessageCodec.Message m) -> got[1] = m.getExtra()));
        await(() -> got[1] != null);
        assertEquals("user.goods", got[1].getString("route"));
        assertEquals(2, got[1].getJSONObject("request").getInt("page"));

        session.registerPushHandler("onUpdate", m -> got[2] = m.getExtra());
        server.push("onUpdate", new JSONObject().put("coins", 5));
        await(() -> got[2] != null);
        assertEquals(5, got[2].getInt("coins"));

        // Closing every connection on the server side must make isConnected turn false.
        server.closeAll();
        await(() -> !session.isConnected());
        server.stop();
    }

    @Test
    public void heartbeatComesEvery15SecondsWithoutSystemSectionNeverWithoutIntervalAndStopsOnRecycle() {
        ConnectionManager.codeKey = "code";
        ConnectionManager session = new ConnectionManager();
        // A code 200 handshake without a system section posts the heartbeat 15000 ms after the
        // current uptime on the main looper.
        session.onData(ByteBuffer.wrap(FrameCodec.frame(FrameCodec.TYPE_HANDSHAKE, FrameCodec.toUtf8("{\"code\":200}"))));
        assertTrue(session.isConnected());
        assertEquals(SystemClock.uptimeMillis() + 15000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        // recycle removes the heartbeat, so the looper reports nothing scheduled, which is
        // Duration.ZERO.
        session.recycle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // a system section without a heartbeat value (its key is hidden, hence "") turns the heartbeat off
        ConnectionManager noInterval = new ConnectionManager();
        noInterval.onData(ByteBuffer.wrap(FrameCodec.frame(FrameCodec.TYPE_HANDSHAKE, FrameCodec.toUtf8("{\"code\":200,\"\":{}}"))));
        assertTrue(noInterval.isConnected());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
