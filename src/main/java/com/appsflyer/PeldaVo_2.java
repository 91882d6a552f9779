/*
 * Plain holder of six public fields mapped by @SerializedName; expireTime is a long and the rest
 * are strings.
 */
package com.appsflyer;

public class PeldaVo_2 {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String orderId;
    @SerializedName("")
    public String g9ZFJ6w_translate;
    @SerializedName("")
    public long expireTime;//过期时间
    @SerializedName("")
    public String EKnPQ98_translate;//商品ID
    @SerializedName("")
    public String VelnoFen;
}
