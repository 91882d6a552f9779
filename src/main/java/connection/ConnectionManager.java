/*
 * Runs one client session over a framed binary protocol. sendLogin sends a handshake frame with
 * device parameters, and onData takes each received buffer and routes the frame by type to the
 * login-reply, heartbeat, data or kick handler. A successful login reply sets the heartbeat
 * timing, the route-compression dictionary and the per-route encryption settings, then
 * acknowledges the handshake and marks the session connected. Requests get increasing ids, and
 * their route and callback stay in two maps until the matching reply arrives; server pushes are
 * dispatched by route to registered push handlers. All outgoing bytes go through the Dispatcher
 * singleton, and listeners report connect, error, reply-error, push and disconnect events.
 */
package connection;

import client.DeviceInfo;
import client.DisconnectListener;
import client.ErrorListener;
import client.PushListener;
import client.ReplyListener;
import client.ResponseHandler;
import dispatch.Dispatcher;
import protocol.FrameCodec;
import protocol.FrameCodec.Frame;
import protocol.MessageCodec;
import protocol.MessageCodec.Message;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import security.SessionCrypto;

public class ConnectionManager {
    /** State of the session as the old SDK's bus tells it (CONNECTION_STATE): socket open, handshake done. */
    public enum Status {
        OPEN,
        READY
    }

    public static final String ROUTE_PREFIX = ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
            "");
    public static final String ROUTE_SUFFIX = ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
            "");
    public static String codeKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
            "");
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
            "");
    private ConnectListener connectListener; //连接监听器
    private ErrorListener errorListener; //错误监听器
    private ReplyListener replyListener;
    private DisconnectListener disconnectListener;
    private PushListener pushListener;
    /**
     * Milliseconds between heartbeat frames, set by applyTiming. Zero stops rescheduling and makes
     * handleNotify drop heartbeat frames; it starts at zero until a login reply arrives.
     */
    private long heartbeatIntervalMs = 0;
    /**
     * Added to the current time to give lastActiveTime; it is twice the interval when the server
     * supplies one.
     */
    private long heartbeatTimeoutMs = 0;
    /**
     * Holds a deadline rather than a past time: the receive time of the latest frame plus
     * heartbeatTimeoutMs.
     */
    private long lastActiveTime = 0; //服务器最后有效时间
    /**
     * Route name of each pending request by id, which parseMessage attaches to the matching reply;
     * the entry is removed once a reply with that id is handled.
     */
    private Map<Integer, String> requestKeys = new HashMap<>();
    private boolean isConnected;
    /**
     * Callbacks of pending requests by id, added and removed together with requestKeys.
     */
    private Map<Integer, ResponseHandler> responseHandlers = new HashMap<>();
    /**
     * Push callbacks keyed by full route name, because registerPushHandler maps compressed names
     * back through reverseRoutes.
     */
    private Map<String, ResponseHandler> pushHandlers = new HashMap<>();
    /**
     * Last id handed out; request pre-increments it, so the first id is 1, and ids above zero mark
     * request messages in buildRequest and parseMessage.
     */
    private int requestId = 0;
    /**
     * 路由压缩字典
     */
    private JSONObject routes;
    /**
     * Created by the first sendLogin and configured in applyConfig; buildRequest and decodeBody
     * use it only for routes listed in encryptedKeys or decryptKeys.
     */
    private SessionCrypto crypto;
    private int encryptType;
    private JSONObject settings;
    /**
     * 需要解密的路由
     */
    private JSONObject decryptKeys;
    /**
     * 需要加密的路由
     */
    private JSONObject encryptedKeys;
    /**
     * 压缩路由到原路由的反向字典
     */
    private JSONObject reverseRoutes;
    /**
     * 是否输出日志
     */
    private boolean verbose = false;
    /**
     * Bound to the main looper, so every heartbeat and its rescheduling run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run sends one heartbeat and reposts itself through scheduleHeartbeat.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            scheduleHeartbeat();
        }
    };
    /**
     * Once set by recycle, handleLoginReply no longer calls connectListener.
     */
    private boolean closed = false; //是否已回收

    /**
     * Drops all listeners and pending handlers and stops heartbeats; unlike close, it leaves
     * isConnected unchanged.
     */
    public void recycle() {
        closed = true;
        this.connectListener = null;
        this.errorListener = null;
        this.replyListener = null;
        this.disconnectListener = null;
        this.pushListener = null;
        this.responseHandlers.clear();
        this.pushHandlers.clear();
        // Removing the queued runnable ends the self-reposting heartbeat loop.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Marks the session disconnected and stops heartbeats, but keeps listeners and pending
     * handlers in place.
     */
    public void close() {
        isConnected = false;
        mHandler.removeCallbacks(mRunnable);
    }

    public boolean isConnected() {
        return isConnected;
    }

    private boolean send(byte[] data) {
        return Dispatcher.getInstance().send(data);
    }

    /**
     * Starts the handshake; the server's answer comes back through onData as a handshake frame.
     * Creating crypto here lets applyConfig initialise it when that reply arrives, and an existing
     * instance is reused.
     */
    public void sendLogin() {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (crypto == null) {
            crypto = new SessionCrypto();
        }
        try {
            // Failures while building the parameters or framing are printed and swallowed, so the
            // caller gets no failure signal.
            send(FrameCodec.frame(FrameCodec.TYPE_HANDSHAKE, FrameCodec.toUtf8(DeviceInfo.buildParams().toString())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes the whole backing array of the buffer, ignoring its position and limit, so the
     * caller must pass an array-backed buffer holding exactly one frame.
     */
    public void onData(ByteBuffer buffer) {
        Frame packet = FrameCodec.unframe(buffer.array());
        switch (packet.getType()) {
            case FrameCodec.TYPE_HANDSHAKE:
                try {
                    handleLoginReply(packet);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Heartbeat frames go to handleNotify, which hands their body to pushListener.
            case FrameCodec.TYPE_HEARTBEAT:
                try {
                    handleNotify(packet);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case FrameCodec.TYPE_DATA:
                try {
                    handleResponse(packet);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Unlike the other cases, a kick frame is handled without a try block.
            case FrameCodec.TYPE_KICK:
                handleDisconnect(packet);
                break;
            default:
                break;
        }
        // Every frame type, unknown ones included, pushes the deadline forward once a timeout is
        // known. Example: a timeout of 30000 ms and a frame at 1000000 give lastActiveTime
        // 1030000.
        if (heartbeatTimeoutMs > 0) {
            lastActiveTime = new Date().getTime() + heartbeatTimeoutMs;
        }
    }

    /**
     * Does nothing beyond logging when no listener is set; notifyError below works the same way.
     */
    public void notifyReplyError(int code, String msg) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (replyListener != null) {
            replyListener.onReplyError(code, msg);
        }
    }

    public void notifyError(String errMsg) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (errorListener != null) {
            errorListener.onError(errMsg);
        }
    }

    /**
     * The id is consumed even on failure. If sendRequest throws, nothing is stored and false is
     * returned; if the send merely returns false, the route and handler are still stored as
     * pending.
     */
    public boolean request(String method, String json, ResponseHandler handler) {
        log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                + method + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + json);
        boolean flag = false;
        try {
            requestId++;
            flag = sendRequest(requestId, method, json);
            requestKeys.put(requestId, method);
            responseHandlers.put(requestId, handler);
        } catch (Exception ex) {
        }
        return flag;
    }

    /**
     * A name that is a key of reverseRoutes is a compressed one and is replaced by its full route,
     * matching the route handlePush sees after decodeBody. Before the login reply, reverseRoutes
     * is null and the name is stored as given; errors are swallowed.
     */
    public void registerPushHandler(String method, ResponseHandler handler) {
        try {
            if (reverseRoutes != null && reverseRoutes.has(method)) {
                method = reverseRoutes.get(method).toString();
            }
            pushHandlers.put(method, handler);
        } catch (Exception ex) {
        }
    }

    /**
     * The caller's reqId picks the message type: a value of zero or less builds a notify instead
     * of a request.
     */
    public boolean sendRequest(int reqId, String method, String json) throws PomeloException, JSONException,
            InterruptedException {
        return send(FrameCodec.frame(FrameCodec.TYPE_DATA, buildRequest(reqId, method, json)));
    }

    /**
     * Without a configured interval, heartbeat frames are ignored and pushListener is not called.
     */
    private void handleNotify(Frame pack) throws InterruptedException {
        if (heartbeatIntervalMs == 0) {
            return;
        }
        lastActiveTime = new Date().getTime() + heartbeatTimeoutMs;
        try {
            String msg = FrameCodec.fromUtf8(pack.getBody());
            Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (pushListener != null) {
                pushListener.onPush(msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends one heartbeat at once, then removes any queued copy before reposting, so at most one
     * runnable waits in the handler. With a zero interval, the heartbeat is sent once and not
     * repeated.
     */
    private void scheduleHeartbeat() {
        try {
            Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            send(FrameCodec.frame(FrameCodec.TYPE_HEARTBEAT, null));
            mHandler.removeCallbacks(mRunnable);
            if (heartbeatIntervalMs > 0) mHandler.postDelayed(mRunnable, heartbeatIntervalMs);
        } catch (Exception ex) {
        }
    }

    /**
     * The callback is looked up by message id and run before the id's entries are removed.
     * Push-type messages are then also dispatched by route, even if a request callback has already
     * run.
     */
    private void handleResponse(Frame pack) throws PomeloException, JSONException {
        Message msg = parseMessage(pack.getBody());
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + msg.toString());
        log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + msg.toShortString());
        int requestId = msg.getId();
        int pushType = msg.getType();
        ResponseHandler handler = responseHandlers.get(requestId);
        if (handler != null) {
            handler.onResponse(msg);
        } else if (pushType != MessageCodec.TYPE_PUSH) {
            log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                    ""));
        }
        responseHandlers.remove(requestId);
        requestKeys.remove(requestId);
        if (pushType == MessageCodec.TYPE_PUSH) {
            handlePush(msg);
        }
    }

    /**
     * 处理服务器的主动推送
     */
    private void handlePush(Message msg) {
        // The route here is already the full name, because decodeBody mapped compressed routes
        // back before this runs.
        String route = msg.getRoute();
        if (!TextUtils.isEmpty(route)) {
            ResponseHandler handler = pushHandlers.get(route);
            if (handler != null) {
                handler.onResponse(msg);
            } else {
                log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
        } else {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }
    }

    /**
     * For a positive id with a pending entry, the stored route replaces the message's own route,
     * and a null stored route (from request with a null method) throws. The body is then decoded
     * to JSON and attached as extra.
     */
    private Message parseMessage(byte[] data) throws PomeloException, JSONException {
        Message msg = MessageCodec.parse(data);
        if (msg.getId() > 0) {
            int requestId = msg.getId();
            if (requestKeys != null && requestKeys.containsKey(requestId)) {
                msg.setRoute(requestKeys.get(requestId));
                if (msg.getRoute() == null) {
                    throw new PomeloException(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                }
            }
        }
        msg.setExtra(decodeBody(msg));
        return msg;
    }

    /**
     * Example: reqId 5 on a route whose entry in routes is 12 gives a request message with
     * routeCompressed 1 and value "12". An unlisted route is sent by its full name with flag 0,
     * and only routes in encryptedKeys have their body encrypted.
     */
    private byte[] buildRequest(int reqId, String route, String body) throws PomeloException, JSONException {
        int type = reqId > 0 ? MessageCodec.TYPE_REQUEST : MessageCodec.TYPE_NOTIFY;
        byte[] data;
        String value;
        if (encryptedKeys != null && encryptedKeys.has(route)) {
            data = crypto.encrypt(route, body);
        } else {
            data = FrameCodec.toUtf8(body);
        }
        int routeCompressed = 0;
        if (routes != null && routes.has(route)) {
            value = routes.get(route).toString();
            routeCompressed = 1;
        } else {
            value = route;
        }
        return MessageCodec.encode(reqId, type, routeCompressed, value, data);
    }

    /**
     * A positive flag marks a compressed route. org.json's isNull is also true for an absent key,
     * so a compressed route missing from reverseRoutes returns an empty object, leaving the body
     * unread and the route unchanged.
     */
    private JSONObject decodeBody(Message msg) throws PomeloException, JSONException {
        String route = msg.getRoute();
        int encrypted = msg.getFlag();
        if (encrypted > 0) {
            if (reverseRoutes.isNull(route)) {
                return new JSONObject();
            }
            if (reverseRoutes.has(route)) {
                route = reverseRoutes.getString(route);
            } else {
                route = null;
            }
            msg.setRoute(route);
        }
        // Decryption is chosen by the full route. The resulting text must be a JSON object,
        // otherwise JSONException propagates to onData, which prints it.
        if (decryptKeys != null && decryptKeys.has(route)) {
            String text = crypto.decrypt(route, msg.getBody());
            return new JSONObject(text);
        } else {
            String text = FrameCodec.fromUtf8(msg.getBody());
            return new JSONObject(text);
        }
    }

    /**
     * Only notifies; it changes neither isConnected nor the heartbeat loop.
     */
    private void handleDisconnect(Frame pack) {
        System.out.println(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (disconnectListener != null) {
            disconnectListener.onDisconnect();
        }
    }

    /**
     * A reply without the code key is only printed, and codes 500 and 501 are only logged; in
     * those cases the session stays unconnected. Any other code applies timing and config, sends
     * the ack and marks the session connected. Because applyTiming sends the first heartbeat, that
     * heartbeat goes out before the ack.
     */
    private void handleLoginReply(Frame pack) throws JSONException, InterruptedException {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        String response = FrameCodec.fromUtf8(pack.getBody());
        JSONObject rpcResponse = new JSONObject(response);
        log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + response);
        if (rpcResponse.isNull(codeKey)) {
            System.out.println(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        } else {
            int code = rpcResponse.getInt(codeKey);
            if (501 == code) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } else if (500 == code) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } else {
                applyTiming(rpcResponse); // 应用握手协议，比如心跳
                send(FrameCodec.frame(FrameCodec.TYPE_HANDSHAKE_ACK, null));
                isConnected = true;
                //通知连接成功
                if (connectListener != null && !closed) {
                    connectListener.onConnected(this, rpcResponse);
                }
            }
        }
    }

    /**
     * Without the outer object, both values default to 15000 ms. With a value in seconds, for
     * example 10, the interval becomes 10000 and the timeout 20000. An outer object without that
     * field sets both to zero.
     */
    private void applyTiming(JSONObject rpcRes) throws JSONException {
        if (rpcRes.isNull(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            heartbeatIntervalMs = 15 * 1000;
            heartbeatTimeoutMs = 15 * 1000;
        } else {
            JSONObject sys = rpcRes.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                    ""));
            if (!sys.isNull(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                    ""))) {
                heartbeatIntervalMs = sys.getLong(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                        "")) * 1000;
                heartbeatTimeoutMs = heartbeatIntervalMs * 2;
            } else {
                heartbeatIntervalMs = 0;
                heartbeatTimeoutMs = 0;
            }
        }
        // Config is applied before the first heartbeat is sent.
        applyConfig(rpcRes);
        scheduleHeartbeat();
    }

    /**
     * Reads the same nested object as applyTiming; when it is absent, the routes and encryption
     * settings from any earlier reply are kept.
     */
    private void applyConfig(JSONObject rpcRes) throws JSONException {
        if (rpcRes == null || rpcRes.isNull(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                ""))) {
            //此情况不处理
            System.out.println(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        JSONObject sys = rpcRes.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                ""));
        if (!sys.isNull(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            routes = sys.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                    "") + routes.toString());
            // Rebuilt from scratch on each reply. org.json stores keys as strings, so routes
            // {"a.b":1} gives reverseRoutes {"1":"a.b"}, and a duplicate compressed value keeps
            // the last key iterated.
            reverseRoutes = new JSONObject();
            for (Iterator it = routes.keys(); it.hasNext(); ) {
                String key = it.next().toString();
                String value = routes.get(key).toString();
                reverseRoutes.put(value, key);
            }
        }
        if (!sys.isNull(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            settings = sys.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            // A missing entry yields 0 or null, and a null map turns off encryption or decryption
            // for every route.
            encryptType = settings.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) ? settings.getInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) : 0;
            decryptKeys = settings.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) ? settings.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) : null;
            encryptedKeys = settings.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) ? settings.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) : null;
            log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + encryptType);
            log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + decryptKeys);
            log(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + encryptedKeys);
            // When no sendLogin preceded this reply, crypto is null and the keys are stored
            // without initialising it.
            if (crypto != null) {
                crypto.init(encryptedKeys, decryptKeys);
            }
        }
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public ConnectListener getConnectListener() {
        return connectListener;
    }

    public void setConnectListener(ConnectListener listener) {
        this.connectListener = listener;
    }

    public void setPushListener(PushListener listener) {
        this.pushListener = listener;
    }

    public ReplyListener getReplyListener() {
        return replyListener;
    }

    public void setReplyListener(ReplyListener listener) {
        this.replyListener = listener;
    }

    public DisconnectListener getDisconnectListener() {
        return disconnectListener;
    }

    public void setDisconnectListener(DisconnectListener listener) {
        this.disconnectListener = listener;
    }

    public void setVerboseLogging(boolean isVerbose) {
        verbose = isVerbose;
    }

    /**
     * Writes only after setVerboseLogging(true); direct Log.v calls elsewhere bypass this switch.
     */
    public void log(String msg) {
        if (!verbose) {
            return;
        }
        Log.v(TAG, msg);
    }
}
