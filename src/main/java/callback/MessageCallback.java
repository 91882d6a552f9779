package callback;

public interface MessageCallback {
    /**
     * @param message - notification message.
     */
    void onMessage(String message);
}
