/*
 * Singleton that turns the remote config held by ZaldaLia.AdConfigManager into an
 * InitConfig.Response. It serializes the config with the shared Gson and parses that JSON again
 * into the billing shape, so fields outside that shape are dropped. The conversion is repeated on
 * every call.
 */
package store;

import arLhIem_translate.ConfigModels;

import com.appsflyer.FenveTia_2;
import com.google.gson.Gson;

import model.InitConfig;

/** The new SDK's config (ZaldaLia, from the login reply) as billing reads it. */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** The config of the last login, or null before there is one. */
    public InitConfig.Response getInitConfig() {
        ConfigModels.RemoteConfig remote = ZaldaLia.AdConfigManager.getInstance().getRemoteConfig();
        if (remote == null || remote.config == null) {
            return null;
        }
        Gson gson = FenveTia_2.ISLDrGs_translate();
        return gson.fromJson(gson.toJson(remote.config), InitConfig.Response.class);
    }
}
