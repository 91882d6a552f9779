/*
 * PlayBillingHelper.handlePurchase copies purchaseEvent into AdEventData.event for each purchase.
 */
package app;

/** App-wide values of the billing helper: the name of the purchase event. */
public class AppGlobals {
    public static String purchaseEvent = "";
}
