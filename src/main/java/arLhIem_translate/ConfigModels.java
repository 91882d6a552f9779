/*
 * Plain holders filled from JSON. RemoteConfig wraps a version string and one Config, whose blocks
 * are mostly loose maps plus a typed ScoreConfig.
 */
package arLhIem_translate;

import java.util.Map;

import DQpXWsL_translate.zfKlqLs_translate_2;

/** The remote config of the new SDK as it is kept and cached in its file. */
public class ConfigModels {

    public static class RemoteConfig {
        @zfKlqLs_translate_2("")
        public Config config;
        @zfKlqLs_translate_2("")
        public String version;
    }

    public static class Config {
        /**
         * Object-valued maps keep their values as parsed, so readers must check or cast the type
         * of each value.
         */
        @zfKlqLs_translate_2("")
        public Map<String, Object> appsflyerSetting;
        /**
         * Nested map: each outer key leads to a map of string pairs.
         */
        @zfKlqLs_translate_2("")
        public Map<String, Map<String, String>> appsflyerParams;
        @zfKlqLs_translate_2("")
        public Map<String, Object> adSdkConfig;
        @zfKlqLs_translate_2("")
        public Map<String, Object> adLoadConfig;
        @zfKlqLs_translate_2("")
        public Map<String, Object> adShowConfig;
        @zfKlqLs_translate_2("")
        public ScoreConfig scoreConfig;
        @zfKlqLs_translate_2("")
        public Map<String, Object> settings;
        @zfKlqLs_translate_2("")
        public Map<String, Object> primaryMap;
        @zfKlqLs_translate_2("")
        public Map<String, Object> fallbackMap;
        /** texts of the data tags, by tag id */
        @zfKlqLs_translate_2("")
        public Map<String, String> qy3FHZG_translate;
    }

    /**
     * score is a float and stays 0.0, the Java default, if the reader never sets it.
     */
    public static class ScoreConfig {
        @zfKlqLs_translate_2("")
        public float score;
    }
}
