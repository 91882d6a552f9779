/*
 * Asks the server for its time; the empty Data carries nothing beyond the type set here.
 */
package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class TimeRequest extends Mpxw5cm_translate_2<TimeRequest.Data> {

    public TimeRequest() {
        type = ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {

    }

}
