package billing;

import events.EventRecorder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import strings.StringCipher;

/**
 * Google Play billing manager.
 * Internally uses the wrapper {@link PlayBillingHelper}.
 */
class BillingManager implements PlayBillingHelper.Listener {
    // Logging tag.
    private static String TAG = StringCipher.decrypt(new byte[]{}, "");

    // Singleton pattern.
    private BillingManager() {
    }

    private static final class InstanceHolder {
        static final BillingManager INSTANCE = new BillingManager();
    }

    // Wrapper client for billing operations.
    private PlayBillingHelper billingClient;
    private boolean inAppRetryAllowed = true;
    private boolean subsRetryAllowed = true;
    private boolean inAppLoaded = false;
    private boolean subsLoaded = false;

    public boolean isBillingInitSuccess() {
        boolean billingReady = billingClient != null && billingClient.isReady();
        boolean lineReady = inAppRetryAllowed && subsRetryAllowed;
        boolean productReady = inAppLoaded && subsLoaded;
        boolean result = billingClient != null && billingReady && (lineReady || productReady);
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + result
                + StringCipher.decrypt(new byte[]{}, "") + billingReady
                + StringCipher.decrypt(new byte[]{}, "") + inAppRetryAllowed
                + StringCipher.decrypt(new byte[]{}, "") + subsRetryAllowed
                + StringCipher.decrypt(new byte[]{}, "") + inAppLoaded
                + StringCipher.decrypt(new byte[]{}, "") + subsLoaded);
        return result;
    }

    /**
     * Returns price string for SKU.
     *
     * @param sku - item SKU.
     */
    public String getPrice(String sku) {
        return billingClient.getPrice(sku);
    }

    public String getCurrencyCode(String sku) {
        return billingClient.getCurrencyCode(sku);
    }

    public long getPriceMicros(String sku) {
        return billingClient.getPriceMicros(sku);
    }

    public String getDescription(String sku) {
        return billingClient.getDescription(sku);
    }

    // Get singleton instance.
    public static BillingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isOwned(String s) {
        boolean isNews = billingClient.isOwned(s);
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + isNews);
        return isNews;
    }

    public boolean verifyPurchase(String key, String data, String signature) {
        boolean verified = billingClient.verifyPurchase(key, data, signature);
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + verified);
        return verified;
    }

    /**
     * Init SKU item sets for the billing client. All queries are asynchronous and results
     * come through the callbacks.
     *
     * @param itemIds - in app products SKUs.
     * @param subsIds - subscription SKUs
     */
    public void setSkus(String[] itemIds, String[] subsIds) {
        Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
        if (itemIds != null && itemIds.length > 0) {
            inAppSkus.addAll(Arrays.asList(itemIds));
            querySkuDetails(StringCipher.decrypt(new byte[]{}, ""), itemIds);
        }
        if (subsIds != null && subsIds.length > 0) {
            subSkus.addAll(Arrays.asList(subsIds));
            querySkuDetails(StringCipher.decrypt(new byte[]{}, ""), subsIds);
        }
    }

    private void querySkuDetails(final String type, String[] arrays) {
        if (billingClient == null || billingClient.getBillingStatus() <= -1) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(arrays));
        // init check values
        if (TextUtils.equals(StringCipher.decrypt(new byte[]{}, ""), type)) {
            inAppRetryAllowed = false;
        } else {
            subsRetryAllowed = false;
        }

        billingClient.querySkuDetailsAsync(type, arrayList, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
                if (result == null || result.getResponseCode() == 0) {
                    Log.d(StringCipher.decrypt(new byte[]{}, ""),
                            StringCipher.decrypt(new byte[]{}, "") + type);
                    if (skuDetails != null) {
                        Log.d(StringCipher.decrypt(new byte[]{}, ""),
                                StringCipher.decrypt(new byte[]{}, "") + skuDetails.size());
                    }
                    // update result
                    if (TextUtils.equals(type, StringCipher.decrypt(new byte[]{}, ""))) {
                        inAppRetryAllowed = true;
                        inAppLoaded = true;
                    } else {
                        subsRetryAllowed = true;
                        subsLoaded = true;
                    }
                } else {
                    Log.d(StringCipher.decrypt(new byte[]{}, ""),
                            StringCipher.decrypt(new byte[]{}, "") + type
                            + StringCipher.decrypt(new byte[]{}, "") + result.getResponseCode()
                            + StringCipher.decrypt(new byte[]{}, "") + result.getDebugMessage());
                }
                if (inAppRetryAllowed && subsRetryAllowed) {
                    BillingContext.listener.onSkuDetailsLoaded();
                }
            }
        });
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onBillingError(String message, int code) {
        Log.d(TAG, StringCipher.decrypt(new byte[]{}, "") + message
                + StringCipher.decrypt(new byte[]{}, "") + code);
    }

    @Override
    public void onStatusChanged(int status) {
        BillingContext.listener.onPurchaseStatus(status);
    }

    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subSkus = new ArraySet<>();

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
        ArrayList<String> skuList = purchase.getSkus();

        Log.v(TAG, StringCipher.decrypt(new byte[]{}, "") + skuList);
        if (skuList.isEmpty()) {
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        String SKUId = skuList.get(0);
        LogUtil.d(TAG, StringCipher.decrypt(new byte[]{}, "") + purchase.toString());
        if (TextUtils.isEmpty(SKUId)) {
            Log.e(TAG, StringCipher.decrypt(new byte[]{}, ""));
            return;
        }
        if (billingClient.checkPurchase(purchase) && subSkus.contains(SKUId)) {
            // subscription
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            EventRecorder.record(StringCipher.decrypt(new byte[]{}, ""), 1, true);

            String data = "";
            try {
                JSONObject ret = new JSONObject(purchase.getOriginalJson());
                ret.put(StringCipher.decrypt(new byte[]{}, ""), BillingContext.activity.getPackageName());
                data = ret.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingContext.listener.onSubscriptionPurchased(data);
        } else if (inAppSkus.contains(SKUId)) {
            // in-app purchase
            Log.v(TAG, StringCipher.decrypt(new byte[]{}, ""));
            EventRecorder.record(StringCipher.decrypt(new byte[]{}, ""), 1, true);
            BillingContext.listener.onInAppPurchased(purchase.getOriginalJson(), purchase.getSignature());
        }
    }


    public void refreshPurchases() {
        if (billingClient == null) {
            return;
        }
        if (billingClient.getBillingStatus() == 0) {
            billingClient.queryPurchases(StringCipher.decrypt(new byte[]{}, ""));
            billingClient.queryPurchases(StringCipher.decrypt(new byte[]{}, ""));
        }
    }

    public boolean isAvailable(String sku) {
        return billingClient != null && billingClient.isAvailable(sku);
    }

    public void onResume(Activity mActivity) {
    }

    public void init(Activity mActivity) {
        billingClient = new PlayBillingHelper(mActivity, this);
    }

    public void release(Activity mActivity) {
        if (billingClient != null) {
            billingClient.destroy();
            billingClient = null;
        }
    }
}
