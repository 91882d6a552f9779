package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingClientStateListener (Play Billing Library 4.x API): the connection callback of BillingClient.startConnection.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
