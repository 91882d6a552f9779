package arLhIem_translate;

import org.json.JSONObject;

/** Net-opt models of the new SDK's login reply. */
public class RalneDor_2 {

    /** The session config: its net-opt block. */
    public static class zfKlqLs_translate_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public ValsaRel_2 BVJmIuz_translate;
    }

    /** Net-opt config: on/off and the share in percent (negative when not given). */
    public static class ValsaRel_2 {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public boolean GpQx6yB_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public float Yx574YL_translate = -1.0F;

        /** Takes from other the values that its JSON holds; the others stay. */
        public void ValsaRel(ValsaRel_2 other, JSONObject json) {
            if (other == null || json == null) {
                return;
            }
            if (json.has("GpQx6yB_translate")) {
                GpQx6yB_translate = other.GpQx6yB_translate;
            }
            if (json.has("Yx574YL_translate")) {
                Yx574YL_translate = other.Yx574YL_translate;
            }
        }
    }
}
