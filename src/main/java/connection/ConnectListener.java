/*
 * A single callback method: the implementer gets both the session object and the raw handshake
 * JSON.
 */
package connection;

import org.json.JSONObject;

/** Told when the Pomelo session's handshake has succeeded, with the server's handshake reply. */
public interface ConnectListener {
    void onConnected(ConnectionManager session, JSONObject handshake);
}
