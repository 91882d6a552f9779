package arLhIem_translate;

import DQpXWsL_translate.zfKlqLs_translate_2;

/** Config reply of the game server (new SDK): the remote config, its version and the config file. */
public class ConfigResponse {
    @zfKlqLs_translate_2("")
    public Data data;

    public static class Data {
        @zfKlqLs_translate_2("")
        public ConfigModels.Config config;
        @zfKlqLs_translate_2("")
        public String version;
        @zfKlqLs_translate_2("")
        public ConfigFile configFile;
    }

    public static class ConfigFile {
        @zfKlqLs_translate_2("")
        public String version;
        @zfKlqLs_translate_2("")
        public String url;
    }
}
