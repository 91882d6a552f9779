/*
 * SessionConfig wraps one NetOptConfig, and merge lets a partial update change only the fields its
 * JSON names.
 */
package arLhIem_translate;

import org.json.JSONObject;

/** Net-opt models of the new SDK's login reply. */
public class NetOptModels {

    /** The session config: its net-opt block. */
    public static class SessionConfig {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public NetOptConfig BVJmIuz_translate;
    }

    /** Net-opt config: on/off and the share in percent (negative when not given). */
    public static class NetOptConfig {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public boolean GpQx6yB_translate;
        /**
         * -1.0F marks a share that was never given, so a negative value means no share was set.
         */
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public float Yx574YL_translate = -1.0F;

        /** Takes from other the values that its JSON holds; the others stay. */
        public void merge(NetOptConfig other, JSONObject json) {
            // Keys are checked by their literal Java field names. For example, json
            // {"Yx574YL_translate": 50} copies the share 50 from other and leaves the on/off flag
            // as it was; a null other or json changes nothing.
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
