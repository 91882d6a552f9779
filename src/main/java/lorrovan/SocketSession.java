/*
 * Owns the current WebSocket to the server and routes its traffic. connect builds the candidate
 * URL list once from the configured hosts, recycles any existing connection and lets ChainManager
 * try the URLs. On success, the chosen channel becomes the current connection, with this object as
 * its listener. Each listener callback first checks that its socket is the current one, so late
 * events from a replaced socket are dropped. Open, message, close and failure go to Dispatcher;
 * close and failure also clear the connection, post an EventBus event and report the error.
 */
package lorrovan;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.Response;

import VelnoFen.DeviceLoginRequest;
import VelnoFen.LoginRequest;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.FenveTia_2;
import com.appsflyer.s5aNr3H_translate_2;
import com.appsflyer.seldaRa_2;
import com.appsflyer.torviNo_2;

import SolmeNia.ChainManager;
import SolmeNia.SocketConnection;

import okio.ByteString;

import dispatch.Dispatcher;

import event_translate.EventBus;
import event_translate.EventType;

import text_translate.StringDecoder;


public class SocketSession extends WebSocketListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static SocketSession instance;
    private SocketConnection connection;
    private String url = "";
    private boolean overridden = false;
    private String overrideUrl = null;

    public String getUrl() {
        return url;
    }

    public static SocketSession getInstance() {
        if (null == instance) {
            instance = new SocketSession();
        }
        return instance;
    }

    public void init() {
        Dispatcher.getInstance().init();
    }

    /**
     * Picks the URL in priority order: the part taken from the user id when that id is non-empty,
     * then the override URL, then the suffix cached by DeviceUtils. A non-empty id that yields
     * nothing still returns the empty string and does not fall through.
     */
    private String resolveUrl() {
        String sid = RalnoDex.UserInfo.getUid();

        String resolvedUrl;
        if (!TextUtils.isEmpty(sid)) {
            resolvedUrl = extractUrl(sid);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + resolvedUrl);
        } else if (overrideUrl != null) {
            resolvedUrl = overrideUrl;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + resolvedUrl);
        } else {
            resolvedUrl = cysaFen.DeviceUtils.getCachedSuffix();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + resolvedUrl);
        }
        return resolvedUrl;
    }

    /**
     * Returns the last delimited part of the id only when there are at least two parts and
     * DeviceUtils accepts that part as a hex suffix; every other case gives the empty string.
     */
    private String extractUrl(String sid) {
        if (TextUtils.isEmpty(sid)) {
            return "";
        }
        if (!TextUtils.isEmpty(sid) && sid.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] split = sid.split(StringDecoder.decode(new byte[]{}, ""));
            if (split.length > 1) {
                String url = split[split.length - 1];
                if (cysaFen.DeviceUtils.isHexSuffix(url)) {
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * Built on the first connect and reused afterwards, so later connects never call getHosts
     * again.
     */
    String[] urls;

    public void connect() {
        if (urls == null) {
            // One URL per configured host, each built from the host, a suffix chosen by whether
            // the app is debuggable, two fixed parts and the value from torviNo_2.
            urls = new String[privoZo.ValsaRel_2.OqEHDfv_translate().getHosts().length];

            String suffix = cysaFen.AppInfo.isDebuggable(com.appsflyer.ElreLio_2.getContext()) ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = privoZo.ValsaRel_2.OqEHDfv_translate().getHosts()[i]
                        + suffix + StringDecoder.decode(new byte[]{}, "")
                        + StringDecoder.decode(new byte[]{}, "") + torviNo_2.torviNo();
                seldaRa_2.d(TAG, urls[i]);
            }
        }
        final SocketConnection connTmp;
        // The old connection is detached before recycle, so any callback it fires later fails the
        // current-connection check and is ignored.
        if (null != connection) {
            connTmp = this.connection;
            this.connection = null;
            connTmp.recycle();
        }
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().hAt4fts_translate();

        ChainManager.getInstance().start(urls, new ChainManager.Callback() {
            @Override
            public void onSuccess(SocketConnection channel, Response responseHeader) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().sG45JbK_translate();

                // A successful connect consumes the URL set by setOverrideUrl.
                overridden = false;
                overrideUrl = null;
                url = channel.getUrl();
                connection = channel;
                // connection already holds channel and the listener is set before onOpen runs, so
                // onOpen passes its own check.
                channel.setListener(SocketSession.this);
                SocketSession.this.onOpen(channel, responseHeader);
            }

            @Override
            public void onFailure() {
                // Passing null gets past onClosed's check only while no connection is current, as
                // after connect cleared it; onClosed then notifies Dispatcher and posts
                // SOCKET_CLOSED with code 0.
                SocketSession.this.onClosed(null, 0, "");
            }
        });

    }

    boolean send(String str) {
        // Reading the field once makes the null check and the send use the same socket even if a
        // callback clears the field in between.
        WebSocket current = connection;
        if (null == current) return false;
        return current.send(str);
    }

    /**
     * Login requests go through before login completes; every other message is dropped, returning
     * false, until ConnectionManager reports logged in.
     */
    public boolean sendMessage(EKnPQ98_translate.Mpxw5cm_translate_2 msg) {
        if (msg instanceof LoginRequest
                || msg instanceof DeviceLoginRequest
                || ConnectionManager.getInstance().isLoggedIn()
        ) {
            return send(FenveTia_2.ISLDrGs_translate().toJson(msg));
        }
        return false;
    }

    /**
     * Any exception while sending is swallowed and shows only as a false return.
     */
    public boolean sendBytes(byte[] bytes) {
        try {
            if (connection == null) {
                return false;
            }
            return connection.send(ByteString.of(bytes));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, final Response response) {
        if (this.connection != webSocket) return;

        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));

        Dispatcher.getInstance().onConnectionOpened();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (this.connection != webSocket) return;

        Dispatcher.getInstance().onBytesReceived(bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (this.connection != webSocket) return;

        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));

    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The connection is cleared before Dispatcher and EventBus are told, so code they run sees
        // no current socket and send returns false.
        if (this.connection != webSocket) return;

        clearConnection();
        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);

        Dispatcher.getInstance().onConnectionClosed(code, reason);

        //发送连接关闭通知
        EventBus.getInstance().post(EventType.SOCKET_CLOSED, null);

        s5aNr3H_translate_2.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    private void clearConnection() {
        this.connection = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (this.connection != webSocket) return;

        clearConnection();

        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));

        Dispatcher.getInstance().onConnectionFailed(StringDecoder.decode(new byte[]{}, ""));

        EventBus.getInstance().post(EventType.SOCKET_FAILED, null);

        s5aNr3H_translate_2.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());

    }

    /**
     * resolveUrl uses this only when the user id is empty, and the next successful connect clears
     * it.
     */
    public void setOverrideUrl(String url) {
        overridden = true;
        overrideUrl = url;
    }


}
