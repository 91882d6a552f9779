/*
 * Builds an action request. The constructor sets the inherited type from ValsaRel_2.RalreNia and
 * an empty Data; the caller fills Data's public fields before sending, and sSmBMfz_translate holds
 * string parameters by name.
 */
package VelnoFen;

import java.util.Map;

/** Request of an action on the server, with its adapter id and parameters. */
public class ActionRequest extends EKnPQ98_translate.Mpxw5cm_translate_2<ActionRequest.Data> {

    public ActionRequest() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {
        public String email;
        public String type;
        public int DVMVa9a_translate;
        public Map<String, String> sSmBMfz_translate;
        public int qVeZJNK_translate;
        public String BTkY7vl_translate;
    }
}
