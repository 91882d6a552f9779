/*
 * Typed request whose constructor sets its type and creates an empty Data. The caller fills in the
 * order id, package, product and purchase token.
 */
package request;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** New SDK: asks the game server to verify a subscription that Play reports as owned. */
public class OwnedPurchaseRequest extends Mpxw5cm_translate_2<OwnedPurchaseRequest.Data> {

    public OwnedPurchaseRequest() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
    }
}
