package VelnoFen;

import java.util.List;

import DQpXWsL_translate.zfKlqLs_translate_2;
import EKnPQ98_translate.Mpxw5cm_translate_2;

public class torviNo_2 extends Mpxw5cm_translate_2<torviNo_2.ValsaRel_2> {
    public torviNo_2() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new ValsaRel_2();
    }

    public static class ValsaRel_2 {
        @zfKlqLs_translate_2("")
        public List<RalreNia_2> ZrRGqVG_translate;
    }

    public static class RalreNia_2 {
        @zfKlqLs_translate_2("")
        public String name;
        @zfKlqLs_translate_2("")
        public int id;
        @zfKlqLs_translate_2("")
        public String type;
    }
}
