/*
 * Typed request whose constructor sets its type and creates an empty Data. The caller fills in the
 * purchase JSON, its signature and the package name.
 */
package request;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** New SDK: asks the game server to verify a Play purchase by its purchase JSON and signature. */
public class PurchaseVerifyRequest extends Mpxw5cm_translate_2<PurchaseVerifyRequest.Data> {

    public PurchaseVerifyRequest() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public String purchaseData;
        public String signature;
        public String packageName;
    }
}
