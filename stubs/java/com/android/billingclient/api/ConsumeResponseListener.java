package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's ConsumeResponseListener (Play Billing Library 4.x API): the callback of BillingClient.consumeAsync.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
