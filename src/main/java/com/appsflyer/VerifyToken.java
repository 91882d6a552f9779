package com.appsflyer;

public class VerifyToken {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String orderId;
    @SerializedName("")
    public String sign;
    @SerializedName("")
    public long expireTime;//过期时间
    @SerializedName("")
    public String productId;//商品ID
    @SerializedName("")
    public String token;
}
