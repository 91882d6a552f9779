/*
 * Wraps one BillingClient per Activity. The constructor builds the client with pending purchases
 * enabled and itself as the purchase listener, then connects and calls Listener.onBillingReady
 * after an OK setup. querySkuDetailsAsync fills skuDetailsMap, which the price getters, the launch
 * methods, needsAcknowledge and reportPurchase read. Purchases from onPurchasesUpdated,
 * queryPurchases and queryPurchaseHistory all pass through handlePurchase. It acknowledges or
 * consumes each completed purchase, records it in acknowledgedPurchases and reports it to two
 * analytics sinks. runWhenReady defers client work until a connection is up, starting one if
 * needed.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.s5aNr3H_translate_2;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracking.AdEventData;
import util.StringDecoder;

/**
 * BillingHelper wraps {@link BillingClient} to manage in-app billing and subscription.
 */
public class PlayBillingHelper implements PurchasesUpdatedListener {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Used to build the client, to launch purchase flows and to show the cancel toast; it is held
     * for the helper's lifetime.
     */
    private final Activity mActivity;
    /**
     * destroy sets it to null, but only when the client was ready.
     */
    private BillingClient billingClient;
    /**
     * Purchase and consume callbacks call it without null checks; only the ready callback
     * tolerates null.
     */
    private final Listener listener;

    /**
     * Caches SkuDetails by sku, guarded by synchronizing on the map itself; a later query for the
     * same sku replaces its entry.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Holds the purchases this helper acknowledged or consumed. The billing callbacks add to it,
     * handleQueryResult clears it before each replay, and isOwned reads it.
     */
    private final Set<Purchase> acknowledgedPurchases = new HashSet<>();
    /**
     * Starts as SERVICE_DISCONNECTED, so isBillingOk is false before the first setup. connect
     * stores each setup's code, OK or not, and a disconnect leaves it unchanged.
     */
    private int billingResponseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
    public static final int NO_RESPONSE_CODE = -1;
    /**
     * True after an OK setup and false after a disconnect; runWhenReady uses it to decide between
     * running work inline and reconnecting first.
     */
    private boolean billingReady;

    private static final String EMPTY = StringDecoder.decode(new byte[]{}, "");

    public interface ResponseCodeListener {
        void onResponseCode(int responseCode);
    }

    /**
     * Listener for some of the billing events.
     */
    public interface Listener {
        /**
         * Called when the Google Play Service can be used.
         */
        void onBillingReady();
        /**
         * Called after a purchase is acknowledged or consumed.
         * @param purchase the purchase.
         */
        void onPurchaseAcknowledged(Purchase purchase);
        /**
         * Called when a purchase is consumed.
         * @param token the consuming token.
         * @param responseCode {@see BillingClient.BillingResponseCode}.
         */
        void onConsumed(String token, int responseCode);
        /**
         * Called when the purchase is finished, successfully or not.
         * @param responseCode {@see BillingClient.BillingResponseCode}.
         */
        void onPurchaseResponse(int responseCode);
    }

    /**
     * querySkuDetailsAsync fills these by type as soon as it is called, before any reply arrives.
     * needsAcknowledge falls back on subscriptionSkus when a sku has no cached details.
     */
    private Set<String> inAppSkus = new ArraySet<>(), subscriptionSkus = new ArraySet<>();

    /**
     * Starts connecting immediately. The Activity and listener are stored before the client is
     * built, because setListener(this) and the ready callback use them.
     */
    public PlayBillingHelper(final Activity activity, final Listener listener) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        mActivity = activity;
        this.listener = listener;
        // The Billing Library requires enablePendingPurchases before build; pending purchases then
        // reach onPurchasesUpdated, and handlePurchase skips them.
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();

        LogUtils.d(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""));
        // Runs only after an OK setup; on any other code the listener hears nothing, and only
        // billingResponseCode changes.
        connect(new Runnable() {
            @Override
            public void run() {
                if (PlayBillingHelper.this.listener != null)
                    PlayBillingHelper.this.listener.onBillingReady();

                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * Reflects the last stored setup code, not the live connection; billingReady is what tracks
     * disconnects.
     */
    boolean isBillingOk() {
        return billingResponseCode == BillingClient.BillingResponseCode.OK;
    }
    /**
     * Get the price String of the SKU.
     * @param sku the sku whose price to get.
     * @return the String, or an empty String if the sku is not known to this BillingHelper.
     */
    public String getPrice(String sku) {
        // Holds the map lock for the lookup, so a query reply cannot replace the entry midway.
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null)
                    return details.getPrice();
            }
            return "";
        }
    }

    /**
     * Get the original price (before sale) String of the SKU.
     * @param sku the sku whose original price to get.
     * @return the String, or an empty String if the sku is not known to this BillingHelper.
     */
    public String getOriginalPrice(String sku) {
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null)
                    return details.getOriginalPrice();
            }
            return "";
        }
    }

    /**
     * Get the SKU details object for the sku.
     * @param sku the sku whose details object to get.
     * @return the {@link SkuDetails} object, or {@code null} if the sku is not known to this BillingHelper.
     */
    public SkuDetails getSkuDetails(String sku) {
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku))
                return skuDetailsMap.get(sku);
            return null;
        }
    }

    /**
     * Get the price value of the SKU in micros.
     * @param sku the sku whose price to get.
     * @return micro-value, or 0 if the sku is not known to this BillingHelper.
     */
    public long getPriceMicros(String sku) {
        // Micros are millionths of the currency unit, so 990000 means 0.99; 0 stands for an
        // unknown sku.
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null)
                    return details.getPriceAmountMicros();
            }
            return 0;
        }
    }
    /**
     * Get the price currency code of the SKU.
     * @param sku the sku whose price currency code to get.
     * @return the currency code String, or an empty String if the sku is not known to this BillingHelper.
     */
    public String getCurrencyCode(String sku) {
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null)
                    return details.getPriceCurrencyCode();
            }
            return "";
        }
    }

    /**
     * Called by the billing client when purchases are updated.
     *
     * @param responseCode the billing result.
     * @param purchases the updated purchases, may be {@code null}.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, @Nullable List<Purchase> purchases) {
        // The listener hears the code first, for every result, including the OK replays that
        // handleQueryResult builds; purchases are handled only on OK with a non-null list.
        int resultCode = responseCode.getResponseCode();
        listener.onPurchaseResponse(resultCode);
        if (resultCode == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (resultCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            // Shows a Toast on mActivity, so the cancel case must arrive on a thread with a
            // Looper.
            Toast.makeText(mActivity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, "") + resultCode + responseCode.getDebugMessage());
        }
    }

    /**
     * Start the purchase Google Play billing flow of the sku.
     * @param sku the target sku, must be known to this BillingHelper.
     * @return {@code true} if the Google Play billing flow can be launched, {@code false} otherwise.
     */
    public boolean launchPurchaseFlowBySku(String sku) { return launchPurchaseFlowBySku(sku, "", ""); }
    /**
     * Returns false unless querySkuDetailsAsync cached the sku earlier; the map lock stays held
     * while the flow launches.
     */
    public boolean launchPurchaseFlowBySku(String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku))
                return launchFlow(skuDetailsMap.get(sku), obfuscatedAccountId, obfuscatedProfileId);
        }
        return false;
    }

    /**
     * Start the purchase Google Play billing flow of the SkuDetails.
     * @param details the target SkuDetails, must be known to this BillingHelper.
     * @return {@code true} if the Google Play billing flow can be launched, {@code false} otherwise.
     */
    public boolean launchFlow(SkuDetails details) { return launchFlow(details, "", ""); }
    /**
     * A true result only means the Play flow opened; the purchase result arrives later, in
     * onPurchasesUpdated.
     */
    public boolean launchFlow(SkuDetails details, String obfuscatedAccountId, String obfuscatedProfileId) {
        if (!isBillingOk())
            return false;

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + obfuscatedAccountId + StringDecoder.decode(new byte[]{}, "") + obfuscatedProfileId);

        final BillingFlowParams flowParams;

        // Both ids are attached only when both are non-empty; an account id with an empty profile
        // id, for example, sends neither.
        if (!TextUtils.isEmpty(obfuscatedAccountId) && !TextUtils.isEmpty(obfuscatedProfileId)) {
            flowParams = BillingFlowParams.newBuilder().setSkuDetails(details)
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .setObfuscatedProfileId(obfuscatedProfileId)
                    .build();
        } else {
            flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        }

        return billingClient.launchBillingFlow(mActivity, flowParams).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Get the stored Activity.
     * @return the activity.
     */
    public Context getContext() { return this.mActivity; }

    public void destroy() {
        LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Ends the connection only for a ready client; after that, isReady returns false.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public void querySkuDetailsAsync(final String type, final List<String> skus, final SkuDetailsResponseListener skuListener) {
        // Sorts the skus by type at once, whether or not the query later succeeds. A type equal to
        // the StringDecoder constant goes to inAppSkus, and every other type goes to
        // subscriptionSkus.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), type)) {
            inAppSkus.addAll(skus);
        }
        else {
            subscriptionSkus.addAll(skus);
        }
        // Deferred through runWhenReady: if the connection setup fails, the query never runs and
        // skuListener is never called.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                final SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
                skuDetailsParamsBuilder.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {

                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Only an OK reply with a list fills the cache. skuListener is then called
                        // for every reply, after caching, so it can already read the prices.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            synchronized (skuDetailsMap) {
                                for (SkuDetails details : skuDetailsList) {
                                    LogUtils.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + details);
                                    skuDetailsMap.put(details.getSku(), details);
                                }
                            }
                        }
                        skuListener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        });
    }

    /**
     * Holds every token ever passed to consume. It is created on first use and never cleared, so
     * each token is consumed at most once per helper.
     */
    private Set<String> consumedTokens;

    /**
     * A repeated token returns early without any callback. A token whose consume failed cannot be
     * retried here, because it was recorded before the call.
     */
    public void consume(final String token, String orderId) {
        if (consumedTokens == null)
            consumedTokens = new HashSet<>();
        else if (consumedTokens.contains(token)) {
            LogUtils.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            // Already asked the token, need no more commands for the same one:
            return;
        }
        consumedTokens.add(token);
        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // Reports the token the library returns and the response code, for success and
                // failure alike.
                listener.onConsumed(s, billingResult.getResponseCode());
            }
        };
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(token);
                billingClient.consumeAsync(builder.build(), consumeListener);
            }
        });
    }

    /**
     * Returns the last stored setup code, which starts at SERVICE_DISCONNECTED.
     */
    public int getBillingStatus() {
        return billingResponseCode;
    }

    /**
     * False after destroy and whenever the client is not connected.
     */
    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    /**
     * True only once querySkuDetailsAsync has cached the sku.
     */
    public boolean isAvailable(String sku) {
        return getSkuDetails(sku) != null;
    }

    public String getDescription(String sku) {
        SkuDetails details = getSkuDetails(sku);
        return details == null ? "" : details.getDescription();
    }

    /**
     * Whether a purchase of the sku was acknowledged or consumed by this helper.
     */
    public boolean isOwned(String sku) {
        synchronized (acknowledgedPurchases) {
            for (Purchase purchase : acknowledgedPurchases) {
                if (purchase.getSkus().contains(sku))
                    return true;
            }
        }
        return false;
    }

    /**
     * Check the purchase data against its signature with the app's base64 RSA public key.
     */
    public boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Any null or empty argument fails at once. The key is base64 X.509 RSA, the check is
        // SHA1withRSA over signedData's bytes in the default charset, and any exception counts as
        // not verified.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature))
            return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
            return false;
        }
    }

    /**
     * Every purchase from updates and query replays enters here. Pending and other non-purchased
     * states stop at the state check, and the rest are acknowledged or consumed asynchronously.
     */
    private void handlePurchase(final Purchase purchase) {
        AdEventData adEventData = new AdEventData();
        adEventData.event = app.AppGlobals.purchaseEvent;
        if (purchase.getSkus() != null && !purchase.getSkus().isEmpty())
            adEventData.sku = purchase.getSkus().get(0);

        LogUtils.d(TAG, String.format(StringDecoder.decode(new byte[]{}, ""), purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));

        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        // needsAcknowledge picks the path: acknowledged purchases stay owned, while consumed ones
        // can be bought again.
        if (needsAcknowledge(purchase)) {
            final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            acknowledgedPurchases.add(purchase);
                            listener.onPurchaseAcknowledged(purchase);
                            LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
                            // Reported only when the purchase has an order id; the consume branch
                            // below reports on OK without that check.
                            if (purchase!=null && !TextUtils.isEmpty(purchase.getOrderId())) {
                                reportPurchase(purchase, StringDecoder.decode(new byte[]{}, ""));
                            }
                        }
                    });
        } else {
            final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.consumeAsync(consumeParams,
                    new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String s) {
                            // Only an OK consume records, notifies and reports the purchase; a
                            // failed consume notifies no one.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                acknowledgedPurchases.add(purchase);
                                listener.onPurchaseAcknowledged(purchase);
                                LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + purchase.getOriginalJson());
                                reportPurchase(purchase, StringDecoder.decode(new byte[]{}, ""));
                            }
                        }
                    });
        }

        LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, "") + purchase + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
    }

    /**
     * Check whether the purchase needs to be acknowledged.
     * @param purchase A just purchased or restored purchase.
     * @return {@code true} if it needs to be acknowledged, {@code false} if it needs to be consumed.
     */
    public boolean needsAcknowledge(Purchase purchase) {
        // Decides by the first sku only, and an empty sku list means consume. Cached details
        // decide by their type. Without them, a sku counts as a subscription if it is in
        // subscriptionSkus or starts with the StringDecoder prefix, so a sku queried as a
        // subscription whose details reply has not arrived still returns true.
        synchronized(skuDetailsMap) {
            ArrayList<String> skus = purchase.getSkus();
            if (skus.isEmpty())
                return false;

            String sku = skus.get(0);
            if (skuDetailsMap.containsKey(sku))
                return TextUtils.equals(
                        skuDetailsMap.get(sku).getType(),
                        StringDecoder.decode(new byte[]{}, "")
                );
            return
                    subscriptionSkus.contains(sku) ||
                            sku.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }
    /**
     * Same rule for a bare sku, without the empty-list case.
     */
    public boolean needsAcknowledge(String sku) {
        synchronized(skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku))
                return TextUtils.equals(
                        skuDetailsMap.get(sku).getType(),
                        StringDecoder.decode(new byte[]{}, "")
                );
            return
                    subscriptionSkus.contains(sku) ||
                            sku.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    private void handleQueryResult(Purchase.PurchasesResult result) {
        // Ignores results after destroy or with a non-OK code, leaving acknowledgedPurchases as it
        // was.
        if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, "") + result.getResponseCode() + StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Clears the set before the replay, so isOwned reflects only this result's purchases once
        // their callbacks finish.
        acknowledgedPurchases.clear();
        // Wraps the list in a synthetic OK result, so it takes the same path as a live update.
        final BillingResult.Builder resultBuilder = BillingResult.newBuilder();
        resultBuilder.setResponseCode(BillingClient.BillingResponseCode.OK);
        onPurchasesUpdated(resultBuilder.build(), result.getPurchasesList());
    }
    public boolean isSubscriptionSupported() {
        // The feature string comes from StringDecoder; any non-OK code means unsupported and is
        // logged.
        BillingResult result = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{}, ""));
        if(result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, "") + result.getResponseCode());
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }
    /**
     * Query the purchase and subscription of google Play.
     */
    public void queryPurchases() {
        // Runs the synchronous queryPurchases inline on the caller's thread when ready; otherwise
        // it runs in the setup callback of a new connection.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // startTime only measures how long each query took, for the logs.
                long startTime = System.currentTimeMillis();
                Purchase.PurchasesResult result = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
                LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, ""));

                // Subscription purchases are appended to the first result's list only when their
                // own query is OK; if the first result is not OK, handleQueryResult drops both.
                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subResult = billingClient.queryPurchases(StringDecoder.decode(new byte[]{}, ""));
                    LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(new byte[]{}, ""));
                    LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + subResult.getResponseCode() + StringDecoder.decode(new byte[]{}, "") + subResult.getPurchasesList().size());
                    if (subResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        result.getPurchasesList().addAll(subResult.getPurchasesList());
                    else
                        LogUtils.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }
                else if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    LogUtils.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                else
                    LogUtils.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + result.getResponseCode());
                handleQueryResult(result);
            }
        });
    }

    public void queryPurchaseHistory(final String type) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // A query of the type equal to the StringDecoder constant is skipped when
                // subscriptions are unsupported; every other type goes ahead.
                if (type.equals(StringDecoder.decode(new byte[]{}, "")) && !isSubscriptionSupported())
                    return;
                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                                List<Purchase> purchaseList = new ArrayList<>();

                                for (PurchaseHistoryRecord record : list) {
                                    // Rebuilds each history record as a Purchase from its JSON and
                                    // signature. A JSONException from the constructor lands in the
                                    // catch below and drops the whole batch.
                                    purchaseList.add(new Purchase(record.getOriginalJson(), record.getSignature()));
                                }

                                Purchase.PurchasesResult result = new Purchase.PurchasesResult(billingResult, purchaseList);

                                LogUtils.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + billingResult + StringDecoder.decode(new byte[]{}, "") + result.getPurchasesList());
                                // Goes through handleQueryResult, so a history result also clears
                                // acknowledgedPurchases and replays every record through
                                // handlePurchase.
                                handleQueryResult(result);

                            } else
                                Log.d(StringDecoder.decode(new byte[]{}, ""), String.format(StringDecoder.decode(new byte[]{}, ""), billingResult.getResponseCode(), billingResult.getDebugMessage()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * Starts a new connection on every call. billingResponseCode is stored only after onConnect
     * runs, so code inside onConnect still sees the previous code through isBillingOk and
     * getBillingStatus.
     */
    public void connect(final Runnable onConnect) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    billingReady = true;
                    if (onConnect != null)
                        onConnect.run();
                }
                billingResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears billingReady; nothing reconnects until the next runWhenReady call.
                billingReady = false;
            }
        });
    }

    /**
     * Runs the work inline when ready; otherwise it hands the work to a new connect. If that setup
     * is not OK the work is dropped, and several calls made while disconnected each start their
     * own connection.
     */
    private void runWhenReady(Runnable what) {
        if (billingReady)
            what.run();
        else
            connect(what);
    }

    /**
     * Needs a cached SkuDetails for the purchase's first sku; without one, nothing is reported.
     */
    private void reportPurchase(Purchase p, String event) {
        if (p == null) {
            return;
        }
        ArrayList<String> skus = p.getSkus();
        if (skus.isEmpty())
            return;

        String sku = skus.get(0);
        SkuDetails item = getSkuDetails(sku);
        if (item == null) {
            return;
        }
        String adName = StringDecoder.decode(new byte[]{}, "");

        // The default name is replaced only when event matches a second StringDecoder constant.
        if (TextUtils.equals(event, StringDecoder.decode(new byte[]{}, ""))) {
            adName = StringDecoder.decode(new byte[]{}, "");
        }

        // Converts micros to currency units, so 4990000 becomes 4.99.
        double currency = item.getPriceAmountMicros() / 1000000.0d;
        String currencyCode = item.getPriceCurrencyCode();
        String orderId = p.getOrderId();
        // Each analytics sink has its own try, so a failure in the first still lets the second
        // run.
        try {
            com.appsflyer.ValsaRel_2.ValsaRel(adName, currency, currencyCode, orderId);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The second sink gets one string that joins the display price, the currency code and
            // the micros.
            s5aNr3H_translate_2.ValsaRel(com.appsflyer.ElreLio_2.getContext(), adName, item.getPrice() + StringDecoder.decode(new byte[]{}, "") + currencyCode+StringDecoder.decode(new byte[]{}, "")+item.getPriceAmountMicros());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
