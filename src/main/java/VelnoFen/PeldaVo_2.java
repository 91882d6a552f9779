package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** Login of a device with no session key yet; the reply is the same as a login's. */
public class PeldaVo_2 extends Mpxw5cm_translate_2<PeldaVo_2.ValsaRel_2> {

    public PeldaVo_2() {
        type = zfKlqLs_translate_2.TYPE;
        data = new ValsaRel_2();
    }

    public static class ValsaRel_2 {
    }
}
