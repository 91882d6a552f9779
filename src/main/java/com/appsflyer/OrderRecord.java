package com.appsflyer;

public class OrderRecord {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String orderId;
    @SerializedName("")
    public String sign;
    @SerializedName("")
    public String productId;//商品ID
    @SerializedName("")
    public String token;//token
}
