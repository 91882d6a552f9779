/*
 * Static facade over the BillingManager singleton. setup puts the activity and listener into
 * BillingConfig's static fields, initializes the manager, and passes a two-entry map to
 * torviNo_2.ValsaRel. The other methods either forward to the manager or set BillingConfig fields.
 * launchBillingFlow depends on the activity that setup stored, so setup has to run first.
 */
package billing;

import RalnoDex.torviNo_2;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import static decoder.StringDecoder.decode;

public class BillingHelper {

    private static String TAG = decode(new byte[]{}, "");

    public static void setup(Activity activity,
                                BillingListener Payment_CallBack) {

        //是否开启调试
        LogUtils.setDebug(CommonUtils.isDebuggable(activity));

        // Stored statically so that later calls without an activity argument, such as
        // launchBillingFlow, can still reach it.
        BillingConfig.activity = activity;
        BillingConfig.callback = Payment_CallBack;

        BillingManager.getInstance().init(activity);
        // Double-brace initialization creates an anonymous ArrayMap subclass, filled with two
        // decoded key/value pairs.
        final ArrayMap<String, Object> params = new ArrayMap<String, Object>() {{
            put(decode(new byte[]{}, ""), decode(new byte[]{}, ""));
            put(decode(new byte[]{}, ""), decode(new byte[]{}, ""));
        }};
        torviNo_2.ValsaRel(decode(new byte[]{}, ""), params);
    }


    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void refresh(Activity activity) {
        BillingManager.getInstance().refresh(activity);
    }

    public static void setBillingKey(String m_private_ces_key) {
        BillingConfig.privateKey = m_private_ces_key;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void setSkus(final String[] ids, final String[] values) {
        BillingManager.getInstance().setProductIds(ids, values);
    }


    public static void refreshPurchases() {
        BillingManager.getInstance().queryPurchases();
    }

    public static void launchBillingFlow(String productId) {
        // The payload is whatever setAccountId last stored in BillingConfig.accountId, and the
        // subscription ID is empty, so set the account id first.
        launchBillingFlow(productId, BillingConfig.accountId, "");
    }

    public static void launchBillingFlow(final String productId, final String payload, final String subscriptionID) {
        // The manager call is posted to the UI thread, so this method returns before the flow
        // starts and can be called from any thread.
        BillingConfig.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchBillingFlow(productId, payload, subscriptionID);
            }
        });

    }

    public static String getPrice(String subsID) {
        return BillingManager.getInstance().getPrice(subsID);
    }

    public static String getPriceDetail(String subsID) {
        // Returns the manager's getPriceCurrency result, not a separate detail string.
        return BillingManager.getInstance().getPriceCurrency(subsID);
    }

    public static boolean isPurchased(String subsID) {
        boolean willFind = BillingManager.getInstance().isPurchased(subsID);
        // Logs the id and the lookup result at verbose level, then returns the result unchanged.
        Log.v(TAG, subsID + decode(new byte[]{}, "") + willFind);
        return willFind;
    }

    public static long getPriceMicros(String subsID) {
        return BillingManager.getInstance().getPriceMicros(subsID);
    }

    public static String getTitle(String subsID) {
        return BillingManager.getInstance().getTitle(subsID);
    }

    public static boolean isSubscription(String productId) {
        return BillingManager.getInstance().isSubscription(productId);
    }

    public static void setAccountId(String accountId) {
        BillingConfig.accountId = accountId;
    }

}
