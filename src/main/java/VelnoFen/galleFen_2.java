package VelnoFen;

import DQpXWsL_translate.zfKlqLs_translate_2;
import EKnPQ98_translate.Mpxw5cm_translate_2;
import ValsaRel.ValsaRel_2;

public class galleFen_2 extends Mpxw5cm_translate_2<galleFen_2.ValsaRel_2> {
    public galleFen_2() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new ValsaRel_2();
    }

    public static class ValsaRel_2 {
        @zfKlqLs_translate_2("")
        public int page;
        @zfKlqLs_translate_2("")
        public String keyword;
        @zfKlqLs_translate_2("")
        public int id;
        @zfKlqLs_translate_2("")
        public String type;
        @zfKlqLs_translate_2("")
        public int all = 0;
    }
}
