package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's PurchaseHistoryRecord (Play Billing Library 4.x API): a past purchase
 * of the account, as its purchase JSON and signature.
 */
public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;

    PurchaseHistoryRecord(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
