package billing;

import android.app.Activity;

public class BillingContext {
    public static PurchaseListener listener;
    public static Activity activity;
    public static String defaultString = "";
}
