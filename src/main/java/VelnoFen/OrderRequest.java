/*
 * Subclass of Mpxw5cm_translate_2 whose constructor sets the inherited type and creates an empty
 * Params payload for the caller to fill.
 */
package VelnoFen;

import DQpXWsL_translate.zfKlqLs_translate_2;
import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class OrderRequest extends Mpxw5cm_translate_2<OrderRequest.Params> {
    public OrderRequest() {
        type = ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Params();
    }

    /**
     * Holds the app id, channel, order id and package name, each null until assigned.
     */
    public static class Params {
        @zfKlqLs_translate_2("")
        public String appId;
        @zfKlqLs_translate_2("")
        public String channel;
        @zfKlqLs_translate_2("")
        public String orderId;
        @zfKlqLs_translate_2("")
        public String packageName;
    }
}
