/*
 * Holds remote configuration in one shared instance. handleResponse takes a server response, keeps
 * its config and config file in memory, decodes the file URL, and passes the appsflyer, ad SDK, ad
 * load and ad show sections on as JSON, logging when a section is absent. saveConfigFiles writes
 * parts of the raw response JSON to local files. loadRemoteConfig and loadConfigFile read those
 * files back whenever the in-memory fields are still null. The typed getters resolve the config
 * lazily through getRemoteConfig and fall back to the caller's default when a key is missing or
 * cannot be parsed.
 */
package ZaldaLia;

import android.text.TextUtils;
import android.util.Log;

import ValsaRel.StringDecoder;


import arLhIem_translate.ConfigModels.RemoteConfig;
import arLhIem_translate.ConfigResponse;
import arLhIem_translate.ConfigResponse.ConfigFile;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;

import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Log tag, decoded once when the class is initialized.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the cached fields below.
     */
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    /**
     * Null until a response carries a config or one is read from the local file.
     */
    private RemoteConfig remoteConfig = null;
    /**
     * Only ever set to a config file whose version and url are both non-empty.
     */
    private ConfigFile configFile = null;
    /**
     * Stays empty until a config file url decodes to a non-empty string, and a failed decode keeps
     * the previous value.
     */
    private String configUrl = "";

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null response.data ends the call with nothing changed. The steps must run in this order:
     * the config is stored and resolved first, because steps 4 to 8 all read it. A response
     * without config leaves the earlier or file-loaded config in effect.
     */
    public void handleResponse(ConfigResponse response) {
        if (response.data == null) return;
        // 1. 保存配置
        if (response.data.config != null) {
            // Only config and version are copied from the response into the fresh object.
            remoteConfig = new RemoteConfig();
            remoteConfig.config = response.data.config;
            remoteConfig.version = response.data.version;
        }
        // 2. 保存 config_file
        if (response.data.configFile != null
                && !TextUtils.isEmpty(response.data.configFile.version)
                && !TextUtils.isEmpty(response.data.configFile.url)) {
            // A config file lacking version or url is ignored, and the one held before is kept.
            configFile = response.data.configFile;
        }
        // 3. 解码 URL
        if (configFile != null && !TextUtils.isEmpty(configFile.url)) {
            String decoded = cysaFen.zfKlqLs_translate_2.decompress(configFile.url);
            if (!TextUtils.isEmpty(decoded)) {
                configUrl = decoded;
                // The decoded URL is logged only when this check on the application context
                // returns true.
                if (com.appsflyer.ad.RalreNia_2.zfKlqLs_translate(ElreLio_2.getContext())) {
                    Log.v(TAG, configUrl);
                }
            }
        }
        // 4. 设置 EventTracker 配置
        getRemoteConfig();
        if (remoteConfig != null
                && remoteConfig.config != null
                && remoteConfig.config.appsflyerSetting != null
                && !remoteConfig.config.appsflyerSetting.isEmpty()) {
            // A non-empty appsflyerSetting map is serialized to JSON and handed to saveKey.
            // Otherwise, commitKey is called with an empty string.
            privoZo.ValsaRel_2.OqEHDfv_translate().saveKey(
                    FenveTia_2.ISLDrGs_translate().toJson(remoteConfig.config.appsflyerSetting));
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            privoZo.ValsaRel_2.OqEHDfv_translate().commitKey("");
        }
        // 5. Appsflyer 自定义参数
        if (remoteConfig != null
                && remoteConfig.config != null
                && remoteConfig.config.appsflyerParams != null
                && !remoteConfig.config.appsflyerParams.isEmpty()) {
            try {
                // Each outer key maps to an inner map, and only the value under one decoded key is
                // kept. For example, {a: {k: x, j: y}} becomes {a: x} when that key is k. A
                // missing inner key stores null, and any exception abandons the whole step
                // silently.
                Map<String, Map<String, String>> map = remoteConfig.config.appsflyerParams;
                Map<String, String> outMap = new HashMap<>();
                for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
                    outMap.put(entry.getKey(), entry.getValue().get(StringDecoder.decode(new byte[]{}, "")));
                }
                if (!outMap.isEmpty()) {
                    com.appsflyer.ValsaRel_2.ValsaRel(outMap);
                }
            } catch (Exception ignore) { }
        }
        // 6. adSdkConfig
        if (remoteConfig != null
                && remoteConfig.config != null
                && remoteConfig.config.adSdkConfig != null
                && !remoteConfig.config.adSdkConfig.isEmpty()) {
            // Steps 6 to 8 share one pattern. A non-empty section is serialized to JSON and passed
            // to a different method of the same shared object. An empty or missing section is only
            // logged, and nothing is passed on.
            com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen()
                    .zfs2Bdq_translate(FenveTia_2.ISLDrGs_translate().toJson(remoteConfig.config.adSdkConfig));
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
        // 7. adLoadConfig
        if (remoteConfig != null
                && remoteConfig.config != null
                && remoteConfig.config.adLoadConfig != null
                && !remoteConfig.config.adLoadConfig.isEmpty()) {
            com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen()
                    .BrariTo(FenveTia_2.ISLDrGs_translate().toJson(remoteConfig.config.adLoadConfig));
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
        // 8. adShowConfig
        if (remoteConfig != null
                && remoteConfig.config != null
                && remoteConfig.config.adShowConfig != null
                && !remoteConfig.config.adShowConfig.isEmpty()) {
            com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen()
                    .RalneDor(FenveTia_2.ISLDrGs_translate().toJson(remoteConfig.config.adShowConfig));
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }


    /**
     * 保存 RemoteConfig 和 ConfigFile 中的关键字段到独立文件
     */
    public void saveConfigFiles(String jsonRaw) {
        try {
            JSONObject rawObj = new JSONObject(jsonRaw);
            // getJSONObject throws when this key is missing or is not an object, which skips both
            // parts.
            JSONObject payload = rawObj.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
            // 1. 处理 RemoteConfig
            try {
                // Both keys must be present. The object and the string under them are rewrapped
                // into a new two-key object before saving.
                if (payload.has(StringDecoder.decode(new byte[]{}, ""))
                        && payload.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject inner = payload.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    String value = payload.getString(StringDecoder.decode(new byte[]{}, ""));
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject cfgWrapper = new JSONObject();
                        cfgWrapper.put(StringDecoder.decode(new byte[]{}, ""), inner);
                        cfgWrapper.put(StringDecoder.decode(new byte[]{}, ""), value);
                        String cfgStr = cfgWrapper.toString();
                        if (!TextUtils.isEmpty(cfgStr)) {
                            cysaFen.zfKlqLs_translate_2.saveFile(ElreLio_2.getContext(),
                                    StringDecoder.decode(new byte[]{}, ""), cfgStr, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 2. 处理 ConfigFile
            try {
                if (payload.has(StringDecoder.decode(new byte[]{}, ""))) {
                    JSONObject fileNode = payload.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    // After both keys are checked, the node is saved whole, so any other fields in
                    // it are written too.
                    if (fileNode.has(StringDecoder.decode(new byte[]{}, ""))
                            && fileNode.has(StringDecoder.decode(new byte[]{}, ""))) {
                        String value = fileNode.getString(StringDecoder.decode(new byte[]{}, ""));
                        if (!TextUtils.isEmpty(value)) {
                            String fileStr = fileNode.toString();
                            if (!TextUtils.isEmpty(fileStr)) {
                                cysaFen.zfKlqLs_translate_2.saveFile(ElreLio_2.getContext(),
                                        StringDecoder.decode(new byte[]{}, ""), fileStr, true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A load that finds no usable file leaves the field null, so the file is read again on the
     * next call.
     */
    public RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = loadRemoteConfig();
        }
        return remoteConfig;
    }

    public ConfigFile getConfigFile() {
        if (configFile == null) {
            configFile = loadConfigFile();
        }
        return configFile;
    }

    /**
     * Returns 0 when there is no config or no scoreConfig.
     */
    public float getScore() {
        getRemoteConfig();
        if (remoteConfig != null && remoteConfig.config != null && remoteConfig.config.scoreConfig != null) {
            return remoteConfig.config.scoreConfig.score;
        }
        return 0f;
    }

    /**
     * Returns null for a missing or empty file, and for content whose config part is null.
     */
    private RemoteConfig loadRemoteConfig() {
        String content = cysaFen.zfKlqLs_translate_2.loadFile(ElreLio_2.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            RemoteConfig cfg = FenveTia_2.ISLDrGs_translate().fromJson(content, RemoteConfig.class);
            if (cfg != null && cfg.config != null) {
                return cfg;
            }
        }
        return null;
    }

    /**
     * Applies the same test as handleResponse: a file without version or url counts as absent.
     */
    private ConfigFile loadConfigFile() {
        String content = cysaFen.zfKlqLs_translate_2.loadFile(ElreLio_2.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
        if (!TextUtils.isEmpty(content)) {
            ConfigFile cf = FenveTia_2.ISLDrGs_translate().fromJson(content, ConfigFile.class);
            if (cf != null && !TextUtils.isEmpty(cf.version) && !TextUtils.isEmpty(cf.url)) {
                return cf;
            }
        }
        return null;
    }

    /**
     * Missing or unparsable keys count as disabled.
     */
    public boolean getEnableFunc(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Accepts true or false in any letter case, or a number where only exactly 1 means true. For
     * example, "TRUE" gives true, "1.0" gives true, "2" gives false, and "yes" fails to parse and
     * returns the default. A missing key is logged with its name.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        RemoteConfig cfg = getRemoteConfig();
        Map<String, Object> settings = (cfg != null && cfg.config != null && cfg.config.settings != null)
                ? cfg.config.settings : null;
        if (settings != null && settings.containsKey(key)) {
            String raw = settings.get(key).toString();
            try {
                if ("true".equalsIgnoreCase(raw) || "false".equalsIgnoreCase(raw)) {
                    return Boolean.parseBoolean(raw);
                }
                // numeric values: 1 means enabled
                return Double.parseDouble(raw) == 1.0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * Any value whose string form parses as a float is returned, so "2.5" gives 2.5f. Anything
     * else returns the default.
     */
    public float getNumberValue(String key, float defaultValue) {
        RemoteConfig cfg = getRemoteConfig();
        Map<String, Object> settings = (cfg != null && cfg.config != null && cfg.config.settings != null)
                ? cfg.config.settings : null;
        if (settings != null && settings.containsKey(key)) {
            String raw = settings.get(key).toString();
            try {
                return Float.parseFloat(raw);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * Returns the value's string form whatever its type, so a numeric value comes back as text.
     */
    public String getStringValue(String key, String defaultValue) {
        RemoteConfig cfg = getRemoteConfig();
        Map<String, Object> settings = (cfg != null && cfg.config != null && cfg.config.settings != null)
                ? cfg.config.settings : null;
        if (settings != null && settings.containsKey(key)) {
            try {
                return settings.get(key).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        }
        return defaultValue;
    }

    /**
     * primaryMap wins whenever it is present, even if empty. fallbackMap is used only when
     * primaryMap is null, and null is returned when neither exists or there is no config.
     */
    public Map<String, Object> getDataMap() {
        RemoteConfig cfg = getRemoteConfig();
        if (cfg != null && cfg.config != null) {
            if (cfg.config.primaryMap != null) {
                return cfg.config.primaryMap;
            }

            if (cfg.config.fallbackMap != null) return cfg.config.fallbackMap;
        }
        return null;
    }
}
