package MelsaVel;

public interface OfferWallListener {
    void onSuccess(String msg);

    void onFailure(String msg);
}
