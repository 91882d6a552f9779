/*
 * Request body that wraps the purchase JSON inside a payload object.
 */
package request;

/** Old SDK: asks the game server to verify a subscription that Play reports as owned. */
public class PurchaseStateRequest {
    public Payload payload;

    public static class Payload {
        public String purchaseData;
    }
}
