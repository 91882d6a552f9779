/*
 * Request body that nests the purchase JSON, signature and package name under a purchase object.
 */
package request;

/** Old SDK: asks the game server to verify a Play purchase by its purchase JSON and signature. */
public class VerifyPurchaseRequest {
    public Purchase purchase;

    public static class Purchase {
        public String purchaseData;
        public String signature;
        public String packageName;
    }
}
