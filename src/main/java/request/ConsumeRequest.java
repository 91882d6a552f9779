/*
 * Typed request whose constructor sets its type and creates an empty Data for the order id. The id
 * field is separate, at the top level.
 */
package request;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** New SDK: tells the game server that the game has consumed (delivered) an order. */
public class ConsumeRequest extends Mpxw5cm_translate_2<ConsumeRequest.Data> {

    public ConsumeRequest() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    /** Old SDK (billing.BillingManager): the server order id, sent as it stands over the Pomelo session. */
    public long id;

    public static class Data {
        public String orderId;
    }
}
