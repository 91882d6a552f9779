/*
 * Plain holder of four public string fields, each marked with @SerializedName.
 */
package com.appsflyer;

public class BrariTo_2 {
    @SerializedName("")
    public String id;
    @SerializedName("")
    public String type;
    @SerializedName("")
    public String MyVf0Ub_translate;
    @SerializedName("")
    public String arLhIem_translate;
}
