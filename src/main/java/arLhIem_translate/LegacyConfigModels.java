/*
 * Flat counterpart of ConfigModels for the old SDK. RemoteConfig holds the version, one nested
 * string map, ten loose Object maps and a Score.
 */
package arLhIem_translate;

import java.util.Map;

import DQpXWsL_translate.zfKlqLs_translate_2;

/** Config models of the old SDK. */
public class LegacyConfigModels {

    /** The remote config as the server sends it and as it is cached in its file. */
    public static class RemoteConfig {
        @zfKlqLs_translate_2("")
        public String version;
        /**
         * Same shape as ConfigModels.Config.appsflyerParams: each outer key leads to a map of
         * string pairs.
         */
        @zfKlqLs_translate_2("")
        public Map<String, Map<String, String>> RSmAjzj_translate;
        /**
         * Object-valued maps hold whatever the parser built, so readers must check the type of
         * each value.
         */
        @zfKlqLs_translate_2("")
        public Map<String, Object> sG45JbK_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> gNZkziy_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> mBSnjCX_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> wurmp5Q_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> OXB7yqd_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> MY3N0J0_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> WJtsmAe_translate;
        @zfKlqLs_translate_2("")
        public Score ivNiM3i_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> BrUEWSU_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> hAt4fts_translate;
        @zfKlqLs_translate_2("")
        public Map<String, Object> JUAu6ZX_translate;
    }

    /**
     * Wraps one float score, which is 0.0 by Java default when never set; the new SDK keeps its
     * score in ConfigModels.ScoreConfig instead.
     */
    public static class Score {
        @zfKlqLs_translate_2("")
        public float dqMnvxq_translate;
    }
}
