/*
 * A single shared client. send serializes the request through
 * FenveTia_2.ISLDrGs_translate().toJson and issues it on the dispatcher's current session. It then
 * hands every reply to the callback in both forms.
 */
package client;

import callback.ResponseCallback;

import com.appsflyer.FenveTia_2;

import connection.ConnectionManager;
import dispatch.Dispatcher;
import packet.Packet;
import protocol.MessageCodec;
import protocol.ServerMessage;

/**
 * The old SDK's requests to the game server: a Pomelo request on a route with the JSON of a request object, over the
 * session of dispatch.Dispatcher. The reply's body goes to the callback. False when no session is up.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public boolean send(final String route, Object request, final ResponseCallback callback) {
        ConnectionManager session = Dispatcher.getInstance().getSession();
        // A missing or disconnected session returns false at once, and the callback is never
        // called.
        if (session == null || !session.isConnected()) {
            return false;
        }
        return session.request(route, FenveTia_2.ISLDrGs_translate().toJson(request), new ResponseHandler() {
            @Override
            public void onResponse(MessageCodec.Message message) {
                // A reply without extra still reaches the callback, with a null body.
                String body = message.getExtra() != null ? message.getExtra().toString() : null;
                callback.onResponse(new ServerMessage(route, body));
                // Both overloads fire for each reply, so a callback that overrides only one of
                // them ignores the other.
                callback.onResponse(new Packet(route, body));
            }
        });
    }
}
