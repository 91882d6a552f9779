package Mpxw5cm_translate;

public interface MessageCallback {
    /**
     * @param message - notification message.
     */
    void onMessage(String message);
}
