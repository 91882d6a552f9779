/*
 * A one-method callback that takes no arguments, so it can be a lambda target.
 */
package client;

/** Listener of the Pomelo session (connection.ConnectionManager). */
public interface DisconnectListener {
    void onDisconnect();
}
