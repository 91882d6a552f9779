package ZalsaZo;

public interface RalreNia_2 {

    void onAdShown(String type);

    void onAdClicked(String type);

    void onAdRewarded(String type);

    void onAdClosed(String type);

}
