/*
 * Callbacks for billing outcomes: purchases, readiness of SKU details, error codes and owned
 * purchases.
 */
package billing;

public interface BillingListener {
    void onPurchased(String key, String value);
    void onSkuDetailsReady();
    void onBillingError(int responseCode);
    void onOwnedPurchase(String s);
}
