package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's PurchaseHistoryResponseListener (Play Billing Library 4.x API): the callback of BillingClient.queryPurchaseHistoryAsync.
 */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
