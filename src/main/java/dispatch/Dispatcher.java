/*
 * Connects a Pomelo session (connection.ConnectionManager) to the wire in one of two ways, and
 * only one is active at a time. With open(), a SolmeNia.SocketConnection is owned here: its OkHttp
 * listener callbacks start the login, feed incoming frames to the session, and end the session on
 * close or failure. With init(), no socket is owned, and lorrovan.SocketSession carries the bytes
 * instead. In that mode it calls the on* methods, and send() routes through it. Both modes share
 * the socket and session fields, and close() resets both.
 */
package dispatch;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import connection.ConnectionManager;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Carries a Pomelo session (connection.ConnectionManager) over a binary WebSocket: the session's packets go out as
 * binary frames, the frames that come in go to the session, and the handshake starts when the socket opens. It does so
 * over its own socket (open) or, in the old SDK, over lorrovan.SocketSession (init and the on* calls).
 */
public class Dispatcher extends WebSocketListener {
    /**
     * Process-wide singleton; both the socket callbacks and the old SDK reach the same socket and
     * session through it.
     */
    private static final Dispatcher INSTANCE = new Dispatcher();

    /**
     * Non-null only while open() has a live socket; it is the identity that every WebSocket
     * callback is checked against.
     */
    private SolmeNia.SocketConnection socket;
    private ConnectionManager session;

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    /** Opens a socket to url and runs the session over it, in place of any earlier one. */
    public void open(String url, ConnectionManager session) {
        // Tears down any previous socket and session first, so only one pair is ever live.
        close();
        // Assigned before the socket is created so the session is in place for the socket's
        // callbacks.
        this.session = session;
        socket = new SolmeNia.SocketConnection(url, this);
    }

    public void close() {
        if (socket != null) {
            // The listener is detached and the field cleared, so the old socket can no longer
            // drive the session; any callback it still sends fails the identity check below.
            socket.setListener(null);
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, null);
            socket = null;
        }
        if (session != null) {
            session.close();
            session = null;
        }
    }

    public boolean send(byte[] data) {
        // No own socket but a session means init() mode, so the bytes go out through
        // lorrovan.SocketSession instead.
        if (socket == null && session != null) {
            return lorrovan.SocketSession.getInstance().sendBytes(data);
        }
        // Returns false when there is neither a socket nor a session.
        return socket != null && socket.send(ByteString.of(data));
    }

    /** The session in use, or null. */
    public ConnectionManager getSession() {
        return session;
    }

    /**
     * The old SDK's way: the session runs over lorrovan.SocketSession, which hands its socket's events on here.
     * The session's state goes on the old bus (CONNECTION_STATE: OPEN when the socket opens, READY after the handshake).
     */
    public void init() {
        // Drops any open() socket, so afterwards send() takes the lorrovan.SocketSession route.
        close();
        session = new ConnectionManager();
        // READY is posted only here, after the handshake completes; lorrovan.ConnectionManager
        // turns it into LOGGED_IN.
        session.setConnectListener(new connection.ConnectListener() {
            @Override
            public void onConnected(ConnectionManager s, org.json.JSONObject handshake) {
                event_translate.EventBus.getInstance().post(event_translate.EventType.CONNECTION_STATE, ConnectionManager.Status.READY);
            }
        });
    }

    /**
     * Requires init() first, because the session is used without a null check. OPEN is posted
     * before the login, so the state reads CONNECTED until the handshake's READY arrives.
     */
    public void onConnectionOpened() {
        event_translate.EventBus.getInstance().post(event_translate.EventType.CONNECTION_STATE, ConnectionManager.Status.OPEN);
        session.sendLogin();
    }

    /**
     * Copies each received frame into its own ByteBuffer before the session parses it.
     */
    public void onBytesReceived(ByteString bytes) {
        session.onData(ByteBuffer.wrap(bytes.toByteArray()));
    }

    /**
     * The session is closed before the error is reported, so listeners of the error see an
     * already-closed session.
     */
    public void onConnectionClosed(int code, String reason) {
        session.close();
        session.notifyError(reason);
    }

    public void onConnectionFailed(String reason) {
        session.close();
        session.notifyError(reason);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Ignores callbacks from any socket other than the current one, such as one replaced by a
        // later open().
        if (webSocket == socket) {
            session.sendLogin();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (webSocket == socket) {
            session.onData(ByteBuffer.wrap(bytes.toByteArray()));
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (webSocket == socket) {
            // Cleared first, so send() stops using this socket at once.
            socket = null;
            session.close();
            session.notifyError(reason);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (webSocket == socket) {
            socket = null;
            session.close();
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            session.notifyError(String.valueOf(t.getMessage()));
        }
    }
}
