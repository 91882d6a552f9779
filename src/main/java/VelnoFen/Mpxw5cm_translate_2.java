package VelnoFen;

import java.util.List;

/** Request for the entries with the given ids. */
public class Mpxw5cm_translate_2 extends EKnPQ98_translate.Mpxw5cm_translate_2<Mpxw5cm_translate_2.ValsaRel_2> {

    public Mpxw5cm_translate_2() {
        type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        data = new ValsaRel_2();
    }

    public static class ValsaRel_2 {
        public List<Integer> nPdOoTY_translate;
    }
}
