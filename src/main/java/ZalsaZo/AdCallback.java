/*
 * Receives ad events that SdkFacade.setCallback passes on, each as an event string.
 */
package ZalsaZo;

public interface AdCallback {

    void onAdShown(String event);

    void onAdClicked(String event);

    void onAdRewarded(String event);

    void onAdClosed(String event);

}
