/*
 * A one-method callback that receives each pushed message as text.
 */
package client;

/** Listener of the Pomelo session (connection.ConnectionManager). */
public interface PushListener {
    void onPush(String message);
}
