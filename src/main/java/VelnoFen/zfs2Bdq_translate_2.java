package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class zfs2Bdq_translate_2 extends Mpxw5cm_translate_2<zfs2Bdq_translate_2.Data> {

    public zfs2Bdq_translate_2() {
        type = ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new Data();
    }

    public static class Data {

    }

}
