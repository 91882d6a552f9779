package billing;

public interface BillingCallback {
    void onData(String key, String value);
    void onReady();
    void onResponse(int responseCode);
    void onSuccess(String s);
}
