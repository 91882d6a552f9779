/*
 * Parsing shape for the login reply, where each field takes its JSON name from its annotation.
 * Data groups the remote config, a stored key, a long, a string, a net-opt block and a free-form
 * map.
 */
package opkbQjQ_translate;

import java.util.Map;

import org.json.JSONObject;

import arLhIem_translate.LegacyConfigModels.RemoteConfig;

/** Login reply of the game server (old SDK): the config, the token and the net-opt parts. */
public class LoginResponse {
    @DQpXWsL_translate.zfKlqLs_translate_2("")
    public Data data;

    public static class Data {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public RemoteConfig wxT2hzX_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public StoredKey YVVCa2I_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public long GiFjTwU_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String stXbyGS_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public NetOptBlock GGhWa82_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public Map<String, Object> qAhxXsX_translate;
    }

    /** The key to log in with next time. */
    public static class StoredKey {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String ZiX9LUk_translate;
    }

    /** Net-opt block of the token; none of its values is read. */
    public static class NetOptBlock {
    }

    /** Net-opt config: on/off. */
    public static class NetOptConfig {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public boolean dctb7vK_translate;

        /** Takes from other the values that its JSON holds; the others stay. */
        public void merge(NetOptConfig other, JSONObject json) {
            if (other != null && json != null && json.has("dctb7vK_translate")) {
                dctb7vK_translate = other.dctb7vK_translate;
            }
        }
    }
}
