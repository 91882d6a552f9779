/*
 * Subclass of Mpxw5cm_translate_2 whose constructor sets the inherited type and sets data to a new
 * Data holding one message string.
 */
package VelnoFen;

import DQpXWsL_translate.zfKlqLs_translate_2;
import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class MessageResponse extends Mpxw5cm_translate_2<MessageResponse.Data> {

    public MessageResponse() {
        type = ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        @zfKlqLs_translate_2("")
        public String message;

    }

}
