/*
 * A one-method callback that receives the error as a single string.
 */
package client;

/** Listener of the Pomelo session (connection.ConnectionManager). */
public interface ErrorListener {
    void onError(String message);
}
