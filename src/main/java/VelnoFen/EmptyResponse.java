package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class EmptyResponse extends Mpxw5cm_translate_2<EmptyResponse.Data> {

    public EmptyResponse() {
        type = ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {

    }

}
