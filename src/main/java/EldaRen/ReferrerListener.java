package EldaRen;

/**
 * Listener for install referrer.
 */
public interface ReferrerListener {

    /**
     * On install referrer.
     *
     * @param referrer The referrer
     */
    void onReferrer(String referrer);
}
