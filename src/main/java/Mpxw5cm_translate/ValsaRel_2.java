package Mpxw5cm_translate;

public interface ValsaRel_2 {
    /**
     * @param message - notification message.
     */
    void onMessage(String message);
}
