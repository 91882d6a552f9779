package com.appsflyer;

public class ProductDetail {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String type;
    @SerializedName("")
    public String currency;
    @SerializedName("")
    public String price;
}
