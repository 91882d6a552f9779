package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Google Play Billing's BillingClient (Play Billing Library 4.x API, called members only);
 * there is no Play Store here. It connects at once; product details are built from the ids asked for (the
 * last group of digits in an id is its price in cents, an id without digits gets a price from its hash,
 * in the currency of the default locale); every purchase flow ends unpaid, with USER_CANCELED to the
 * PurchasesUpdatedListener, unless a test's own call to {@link #setNextPurchaseForTest} hands in the
 * purchase that the next flow ends with. Purchases are kept for the process (the Play account): they are
 * listed by queryPurchases until consumed, acknowledged once, and a token that is not owned (consumed
 * already, or never bought) is refused with ITEM_NOT_OWNED. Callbacks come on the main looper.
 */
public class BillingClient {

    /**
     * Only the codes this stub answers, with the library's values; the library's others, such as
     * FEATURE_NOT_SUPPORTED, never come.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final Map<String, String> typeOfToken = new LinkedHashMap<>();
    private static final List<Purchase> history = new ArrayList<>();
    private static Purchase nextPurchase;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next purchase flow ends paid with this purchase (one flow only); null clears it. */
    public static synchronized void setNextPurchaseForTest(Purchase purchase) {
        nextPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Only returns the builder: the library's build throws IllegalArgumentException unless
         * this was called, while this build checks the listener alone.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /**
     * Ready at once, and onBillingServiceDisconnected is never called, while the library binds to
     * the Play service asynchronously and can lose it.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Every feature counts as supported once ready; the library can answer FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        return ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener skuListener) {
        if (!ready) {
            main.post(() -> skuListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null));
            return;
        }
        Locale locale = Locale.getDefault();
        Currency currency;
        try {
            currency = Currency.getInstance(locale);
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance(Locale.US);
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(currency);
        final List<SkuDetails> list = new ArrayList<>();
        // Every id gets details, while the library leaves out ids unknown to Play. For example
        // "gold_499" gives 499 cents and 4,990,000 micros; a run of ten or more digits takes the
        // hash price instead.
        for (String sku : params.skus) {
            long cents;
            Matcher digits = Pattern.compile("(\\d+)\\D*$").matcher(sku);
            if (digits.find() && digits.group(1).length() < 10) {
                cents = Long.parseLong(digits.group(1));
            } else {
                cents = Math.floorMod(sku.hashCode(), 100) * 100L + 99;
            }
            list.add(new SkuDetails(sku, params.type, cents * 10000L, currency.getCurrencyCode(), format.format(cents / 100.0)));
        }
        main.post(() -> skuListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        if (params.skuDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no SkuDetails in the flow");
        }
        final Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = nextPurchase;
            nextPurchase = null;
            if (purchase != null) {
                owned.put(purchase.getPurchaseToken(), purchase);
                typeOfToken.put(purchase.getPurchaseToken(), params.skuDetails.getType());
                history.add(purchase);
            }
        }
        main.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "purchase flow closed unpaid"), null);
            } else {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final BillingResult answer;
        synchronized (BillingClient.class) {
            Purchase purchase = owned.get(params.purchaseToken);
            if (!ready) {
                answer = result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
            } else if (purchase == null) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "not owned: " + params.purchaseToken);
            } else {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    owned.put(params.purchaseToken, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                answer = result(BillingResponseCode.OK, "");
            }
        }
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
        final BillingResult answer;
        synchronized (BillingClient.class) {
            if (!ready) {
                answer = result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
            } else if (owned.remove(params.purchaseToken) == null) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "not owned: " + params.purchaseToken);
            } else {
                answer = result(BillingResponseCode.OK, "");
            }
        }
        main.post(() -> consumeListener.onConsumeResponse(answer, params.purchaseToken));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), list);
        }
        synchronized (BillingClient.class) {
            for (Map.Entry<String, Purchase> entry : owned.entrySet()) {
                if (String.valueOf(skuType).equals(String.valueOf(typeOfToken.get(entry.getKey())))) {
                    list.add(entry.getValue());
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), list);
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        if (!ready) {
            main.post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null));
            return;
        }
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            // Every past purchase is listed, consumed ones too; the library gives only the latest
            // purchase of each product.
            for (Purchase purchase : history) {
                if (String.valueOf(skuType).equals(String.valueOf(typeOfToken.get(purchase.getPurchaseToken())))) {
                    records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                }
            }
        }
        main.post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }
}
