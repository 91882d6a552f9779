package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's SkuDetails (Play Billing Library 4.x API): one product as the Billing
 * stand-in describes it, built from the product id that was asked for (see BillingClient).
 */
public class SkuDetails {
    private final String sku;
    private final String type;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String price;

    SkuDetails(String sku, String type, long priceAmountMicros, String priceCurrencyCode, String price) {
        this.sku = sku;
        this.type = type;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /** No sale runs in the stand-in: the original price is the price. */
    public String getOriginalPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** The stand-in has no store listing: the description is the product id. */
    public String getDescription() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails: {sku=" + sku + ", type=" + type + ", price=" + price + ", micros=" + priceAmountMicros
                + ", currency=" + priceCurrencyCode + "}";
    }
}
