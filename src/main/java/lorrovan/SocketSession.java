package lorrovan;

import user_translate.UserConfig;

import websocket_translate.SocketConnection;
import websocket_translate.SocketListener;
import websocket_translate.SocketResponse;

import login_translate.GuestLoginMessage;
import login_translate.LoginMessage;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.FenveTia_2;
import com.appsflyer.s5aNr3H_translate_2;
import com.appsflyer.seldaRa_2;
import com.appsflyer.torviNo_2;

import connection_translate.WsConnection;
import connection_translate.WsConnector;

import bytes_translate.ByteData;

import dispatch_translate.MessageManager;

import event_translate.EventBus;
import event_translate.EventType;

import protocol_translate.Message;

import server_translate.ServerConfig;

import stats_translate.ConnectTracker;

import text_translate.StringDecoder;

import util_translate.AppUtil;
import util_translate.NetworkUtil;

public class SocketSession extends SocketListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static SocketSession instance;
    private WsConnection connection;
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
        MessageManager.getInstance().init();
    }

    private String resolveUrl() {
        String sid = UserConfig.getUid();

        String resolvedUrl;
        if (!TextUtils.isEmpty(sid)) {
            resolvedUrl = extractUrl(sid);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + resolvedUrl);
        } else if (overrideUrl != null) {
            resolvedUrl = overrideUrl;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + resolvedUrl);
        } else {
            resolvedUrl = NetworkUtil.getDefaultUrl();
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + resolvedUrl);
        }
        return resolvedUrl;
    }

    private String extractUrl(String sid) {
        if (TextUtils.isEmpty(sid)) {
            return "";
        }
        if (!TextUtils.isEmpty(sid) && sid.contains(StringDecoder.decode(new byte[]{}, ""))) {
            String[] split = sid.split(StringDecoder.decode(new byte[]{}, ""));
            if (split.length > 1) {
                String url = split[split.length - 1];
                if (NetworkUtil.isValidUrl(url)) {
                    return url;
                }
            }
        }
        return "";
    }

    String[] urls;

    public void connect() {
        if (urls == null) {
            urls = new String[ServerConfig.getInstance().getHosts().length];

            String suffix = AppUtil.isRelease(com.appsflyer.ElreLio_2.getContext()) ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = ServerConfig.getInstance().getHosts()[i]
                        + suffix + StringDecoder.decode(new byte[]{}, "")
                        + StringDecoder.decode(new byte[]{}, "") + torviNo_2.torviNo();
                seldaRa_2.d(TAG, urls[i]);
            }
        }
        final WsConnection connTmp;
        if (null != connection) {
            connTmp = this.connection;
            this.connection = null;
            connTmp.recycle();
        }
        ConnectTracker.getInstance().onConnectStart();

        WsConnector.getInstance().connect(urls, new WsConnector.Callback() {
            @Override
            public void onConnected(WsConnection connection1, SocketResponse responseHeader) {
                Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                ConnectTracker.getInstance().onConnectSuccess();

                overridden = false;
                overrideUrl = null;
                url = connection1.getUrl();
                connection = connection1;
                connection1.setListener(SocketSession.this);
                SocketSession.this.onOpen(connection1, responseHeader);
            }

            @Override
            public void onAllFailed() {
                SocketSession.this.onSocketClosed(null, 0, "");
            }
        });

    }

    boolean send(String str) {
        SocketConnection connectionAutoGet = connection;
        if (null == connectionAutoGet) return false;
        return connectionAutoGet.send(str);
    }

    public boolean sendMessage(Message msg) {
        if (msg instanceof LoginMessage
                || msg instanceof GuestLoginMessage
                || ConnectionManager.getInstance().isLoggedIn()
        ) {
            return send(FenveTia_2.ISLDrGs_translate().toJson(msg));
        }
        return false;
    }

    public boolean sendBytes(byte[] bytes) {
        try {
            if (connection == null) {
                return false;
            }
            return connection.sendData(ByteData.wrap(bytes));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onOpen(SocketConnection webSocket, final SocketResponse response) {
        if (this.connection != webSocket) return;

        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));

        MessageManager.getInstance().onConnectionOpened();
    }

    @Override
    public void onMessage(SocketConnection webSocket, ByteData bytes) {
        if (this.connection != webSocket) return;

        MessageManager.getInstance().onBytesReceived(bytes);
    }

    @Override
    public void onClosing(SocketConnection webSocket, int code, String reason) {
        if (this.connection != webSocket) return;

        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));

    }

    @Override
    public void onSocketClosed(SocketConnection webSocket, int code, String reason) {
        if (this.connection != webSocket) return;

        onClosed();
        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, "") + code + reason);

        MessageManager.getInstance().onConnectionClosed(code, reason);

        //发送连接关闭通知
        EventBus.getInstance().post(EventType.SOCKET_CLOSED, null);

        s5aNr3H_translate_2.reportError(StringDecoder.decode(new byte[]{}, "") + code + reason);
    }

    private void onClosed() {
        this.connection = null;
    }

    @Override
    public void onFailure(SocketConnection webSocket, Throwable t, @Nullable SocketResponse response) {
        if (this.connection != webSocket) return;

        onClosed();

        seldaRa_2.d(TAG, StringDecoder.decode(new byte[]{}, ""));

        MessageManager.getInstance().onConnectionFailed(StringDecoder.decode(new byte[]{}, ""));

        EventBus.getInstance().post(EventType.SOCKET_FAILED, null);

        s5aNr3H_translate_2.reportError(StringDecoder.decode(new byte[]{}, "") + t.getMessage());

    }

    public void setOverrideUrl(String url) {
        overridden = true;
        overrideUrl = url;
    }


}
