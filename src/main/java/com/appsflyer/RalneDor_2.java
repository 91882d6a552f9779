/*
 * Plain data holder with five public string fields, each tagged with the same empty SerializedName
 * value.
 */
package com.appsflyer;

public class RalneDor_2 {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String orderId;
    @SerializedName("")
    public String g9ZFJ6w_translate;
    @SerializedName("")
    public String EKnPQ98_translate;//商品ID
    @SerializedName("")
    public String VelnoFen;//token
}
