/*
 * Holds app-wide static billing state: a BillingListener callback, an Activity and string
 * settings, each of which any caller can change.
 */
package billing;

import android.app.Activity;

public class BillingConfig {
    public static BillingListener callback;
    public static Activity activity;
    public static String defaultString = "";
    public static String privateKey;
    public static String accountId = "";
}
