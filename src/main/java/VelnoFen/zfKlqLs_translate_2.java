package VelnoFen;

import EKnPQ98_translate.Mpxw5cm_translate_2;

/** Login with the session key the server gave before; its reply carries the session and the config. */
public class zfKlqLs_translate_2 extends Mpxw5cm_translate_2<zfKlqLs_translate_2.ValsaRel_2> {
    public static final String TYPE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public zfKlqLs_translate_2() {
        type = TYPE;
        data = new ValsaRel_2();
    }

    public static class ValsaRel_2 {
        public String token;
    }
}
