/*
 * Opens a WebSocket through one shared OkHttp client as soon as the object is built, and relays
 * every OkHttp event to the main thread through a Handler. Each relayed runnable first updates the
 * volatile state where relevant. It then looks up the listener at the moment it runs, so a
 * listener swapped or cleared before a queued event runs decides who receives it. The WebSocket
 * methods pass through to the inner socket, which is null when the URL could not be parsed.
 * recycle clears the listener and ends the socket, with a normal close if markSelected was called.
 */
package SolmeNia;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection to a game-server URL. It connects as soon as it is made and, on the main thread, updates its
 * state and hands each event to its current listener, with itself as the socket; the listener can be swapped.
 */
public class SocketConnection implements WebSocket {

    /** State of the connection. */
    public enum State {
        /** connecting */
        RLrEAMt_translate,
        /** open */
        OPEN,
        /** failed or cancelled */
        gKebFF0_translate,
        /** closed */
        CD0Ai2i_translate
    }

    /**
     * Shared by all connections. A read timeout of zero disables it in OkHttp, so an idle open
     * socket is never dropped for silence, while connecting gives up after ten seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .build();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final WebSocket webSocket;
    private volatile WebSocketListener listener;
    /**
     * Starts as connecting and is written only inside runnables on the main thread. A reader on
     * another thread may still see the older value until the posted runnable has run.
     */
    private volatile State state = State.RLrEAMt_translate;
    /**
     * Not volatile: it is set by markSelected and read by recycle, so both calls are expected on
     * the same thread.
     */
    private boolean selected;

    public SocketConnection(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        final Request request;
        try {
            // Request.Builder.url rejects anything that is not an http, https, ws or wss URL by
            // throwing IllegalArgumentException.
            request = new Request.Builder().url(url).build();
        } catch (final IllegalArgumentException e) {
            // not a ws/http URL: this host fails at once
            webSocket = null;
            state = State.gKebFF0_translate;
            // Posted rather than called directly, so the failure reaches the listener only after
            // the constructor has returned and the caller holds the object.
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener().onFailure(SocketConnection.this, e, null);
                }
            });
            return;
        }
        this.webSocket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, final Response response) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        state = State.OPEN;
                        listener().onOpen(SocketConnection.this, response);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final String text) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener().onMessage(SocketConnection.this, text);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final ByteString bytes) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener().onMessage(SocketConnection.this, bytes);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, final int code, final String reason) {
                // Answers the peer's close with the same code and reason, which completes the
                // close handshake so that onClosed follows.
                ws.close(code, reason);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        listener().onClosing(SocketConnection.this, code, reason);
                    }
                });
            }

            @Override
            public void onClosed(WebSocket ws, final int code, final String reason) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        state = State.CD0Ai2i_translate;
                        listener().onClosed(SocketConnection.this, code, reason);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket ws, final Throwable t, @Nullable final Response response) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        state = State.gKebFF0_translate;
                        listener().onFailure(SocketConnection.this, t, response);
                    }
                });
            }
        });
    }

    /**
     * Returns a no-op listener when none is set. Events that arrive after recycle are therefore
     * dropped without a null check at every call site.
     */
    private WebSocketListener listener() {
        WebSocketListener l = listener;
        return l != null ? l : new WebSocketListener() { };
    }

    private void deliver(Runnable r) {
        mHandler.post(r);
    }

    public String getUrl() {
        return url;
    }

    public State getState() {
        return state;
    }

    /** Marks this connection as the one the race chose. */
    public void markSelected() {
        selected = true;
    }

    /** Hands the events from now on to another listener. */
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    /** Drops the listener and closes the connection: a chosen one with a normal close, any other at once. */
    public void recycle() {
        // Cleared first, so the close or cancel events that follow land on the no-op listener
        // instead of the old one.
        listener = null;
        if (selected) {
            // 1000 is the normal-closure code of the WebSocket protocol. cancel instead drops the
            // connection at once, with no handshake.
            close(1000, null);
        } else {
            cancel();
        }
    }

    @Override
    public Request request() {
        // With no inner socket, after a rejected URL, these methods report nothing: a null
        // request, an empty queue, false from send and close, and cancel does nothing.
        return webSocket != null ? webSocket.request() : null;
    }

    @Override
    public long queueSize() {
        return webSocket != null ? webSocket.queueSize() : 0;
    }

    @Override
    public boolean send(String text) {
        return webSocket != null && webSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return webSocket != null && webSocket.send(bytes);
    }

    @Override
    public boolean close(int code, @Nullable String reason) {
        return webSocket != null && webSocket.close(code, reason);
    }

    @Override
    public void cancel() {
        if (webSocket != null) {
            webSocket.cancel();
        }
    }
}
