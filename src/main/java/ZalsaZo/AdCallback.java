package ZalsaZo;

public interface AdCallback {

    void onShow(String type);

    void onClick(String type);

    void onFail(String type);

    void onClose(String type);

}
