package ZalsaZo;

public interface RalreNia_2 {

    void onAdShown(String event);

    void onAdClicked(String event);

    void onAdRewarded(String event);

    void onAdClosed(String event);

}
