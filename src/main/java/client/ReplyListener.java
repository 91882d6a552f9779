/*
 * A one-method callback that carries a numeric code with its message.
 */
package client;

/** Listener of the Pomelo session (connection.ConnectionManager). */
public interface ReplyListener {
    void onReplyError(int code, String message);
}
