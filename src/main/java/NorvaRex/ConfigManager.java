/*
 * Holds one shared RemoteConfig for the process and answers typed lookups against it. The config
 * comes from a login response or, failing that, is read lazily from a local file. handleResponse
 * installs the config, then serializes several of its sections with
 * FenveTia_2.ISLDrGs_translate().toJson and hands each to another component. saveConfigFromJson
 * only writes the file and never replaces the in-memory config. Every lookup goes through
 * getConfig, so the file is consulted only while no config is held, and a missing key or
 * unparsable value falls back to the caller's default.
 */
package NorvaRex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ValsaRel.ValsaRel_2;
import arLhIem_translate.LegacyConfigModels.RemoteConfig;
import opkbQjQ_translate.LoginResponse;

import org.json.JSONObject;

public class ConfigManager {
    /**
     * TAG is assigned in the static block below, which runs after INSTANCE is constructed, so
     * anything the constructor read from TAG would see the empty string.
     */
    private static String TAG = "";

    /**
     * Null until a response supplies a config or the file yields one with a non-null version;
     * while it stays null, getConfig rereads the file on every call.
     */
    private RemoteConfig config = null;
    private String cachedString = "";

    private static final ConfigManager INSTANCE = new ConfigManager();

    static {
        TAG = ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void handleResponse(LoginResponse response){
        if( response.data == null) return;
        // A response without this section keeps the current config rather than clearing it.
        if(response.data.wxT2hzX_translate != null)
            this.config = response.data.wxT2hzX_translate;
        // Loads the saved file when no config is held yet, so the steps below can still run on an
        // earlier config.
        getConfig();

        if(this.config != null && this.config.version != null){
            // 保存af
            try {
               // Flattens each nested map to the single value under one fixed key, e.g. {a:{k:x}}
               // becomes {a:x}, and a missing inner key stores null. Any exception, such as a null
               // section or a null inner map, drops the whole map unsent.
               Iterator<Map.Entry<String, Map<String, String>>> entries =  this.config.RSmAjzj_translate.entrySet().iterator();
               Map<String, String> cdMap = new HashMap<>();
                while (entries.hasNext()){
                    Map.Entry<String, Map<String, String>> item = entries.next();
                    cdMap.put(item.getKey(), item.getValue().get(ValsaRel_2.RalreNia(new byte[]{}, "")));
                }
                // An empty section sends nothing.
                if(!cdMap.isEmpty())
                    com.appsflyer.ValsaRel_2.ValsaRel(cdMap);
            }catch (Exception e){}

        }

        if(this.config != null && this.config.version != null) {
            if(this.config.sG45JbK_translate != null && !this.config.sG45JbK_translate.isEmpty()){
                privoZo.ValsaRel_2.OqEHDfv_translate().saveKey(FenveTia_2.ISLDrGs_translate().toJson(this.config.sG45JbK_translate));
            }else{
                Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
                // With no section, an empty string is committed instead of a serialized key set.
                privoZo.ValsaRel_2.OqEHDfv_translate().commitKey("");
            }
            if(this.config.gNZkziy_translate != null && !this.config.gNZkziy_translate.isEmpty()){
                // Only one of these two sections is sent: the second is used only when the first
                // is null or empty.
                com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().zfs2Bdq_translate(FenveTia_2.ISLDrGs_translate().toJson(this.config.gNZkziy_translate));
            }else if(this.config.mBSnjCX_translate != null && !this.config.mBSnjCX_translate.isEmpty()){
                com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().zfs2Bdq_translate(FenveTia_2.ISLDrGs_translate().toJson(this.config.mBSnjCX_translate));
            }else{
                Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
            if(this.config.wurmp5Q_translate != null && !this.config.wurmp5Q_translate.isEmpty()){
                com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().BrariTo(FenveTia_2.ISLDrGs_translate().toJson(this.config.wurmp5Q_translate));
            }else{
                Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
            if(this.config.OXB7yqd_translate != null && !this.config.OXB7yqd_translate.isEmpty()){
                com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().RalneDor(FenveTia_2.ISLDrGs_translate().toJson(this.config.OXB7yqd_translate));
            }else{
                Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
            if(this.config.MY3N0J0_translate != null && !this.config.MY3N0J0_translate.isEmpty()){
                com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().ElreLio(FenveTia_2.ISLDrGs_translate().toJson(this.config.MY3N0J0_translate));
            }else{
                Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
            if(this.config.WJtsmAe_translate != null && !this.config.WJtsmAe_translate.isEmpty()){
                com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().PeldaVo(FenveTia_2.ISLDrGs_translate().toJson(this.config.WJtsmAe_translate));
            }else{
                Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
        }else{
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
        }

    }

    /**
     * Stores the nested object only when one required string field inside it is non-empty. The
     * outer catch absorbs malformed JSON or a missing data object, and the inner catch absorbs a
     * wrongly typed nested value, so nothing is thrown to the caller. Because config is not
     * touched, the new file takes effect only when config is null, e.g. in a fresh process.
     */
    public void saveConfigFromJson(String jsonstr){
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            JSONObject datajson = jsonObject.getJSONObject(ValsaRel_2.RalreNia(new byte[]{}, ""));
            try{
                if(datajson.has(ValsaRel_2.RalreNia(new byte[]{}, ""))){
                    JSONObject scriptJson = datajson.getJSONObject(ValsaRel_2.RalreNia(new byte[]{}, ""));
                    if(scriptJson.has(ValsaRel_2.RalreNia(new byte[]{}, ""))){
                        if(!TextUtils.isEmpty(scriptJson.getString(ValsaRel_2.RalreNia(new byte[]{}, "")))){
                            // The whole nested object is written, not just the checked field, to
                            // the same file loadConfig reads.
                            String configString = scriptJson.toString();
                            if(!TextUtils.isEmpty(configString)){
                                cysaFen.zfKlqLs_translate_2.saveFile(ElreLio_2.getContext(), ValsaRel_2.RalreNia(new byte[]{}, ""), configString, true);
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null result from loadConfig is not cached, so a missing or invalid file is read again on
     * the next call.
     */
    public RemoteConfig getConfig(){
        if(this.config == null){
            this.config = loadConfig();
        }
        return this.config;
    }

    /**
     * Yields 0.0f when there is no config or no score section.
     */
    public float getScore(){
        try {
            getConfig();
            if(this.config != null && this.config.ivNiM3i_translate != null){
                return this.config.ivNiM3i_translate.dqMnvxq_translate;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0.0f;
    }

    /**
     * Empty content or a parsed config whose version is null yields null, so a version-less file
     * counts as no config at all.
     */
    private RemoteConfig loadConfig(){
        String configString = cysaFen.zfKlqLs_translate_2.loadFile(ElreLio_2.getContext(),ValsaRel_2.RalreNia(new byte[]{}, ""), true);
        if(!TextUtils.isEmpty(configString)){
            RemoteConfig data = FenveTia_2.ISLDrGs_translate().fromJson(configString, RemoteConfig.class);
            if(data != null && data.version != null)
                return data;
        }
        return null;
    }

    /**
     * Missing or unparsable keys read as disabled.
     */
    public boolean getEnableFunc(String key){
        return getBooleanValue(key, false);
    }

    /**
     * Looks the key up in the BrUEWSU_translate map of the current config.
     */
    public boolean getBooleanValue(String key, boolean defaults){
        RemoteConfig data = getConfig();
        Map<String, Object> balanceMap = null;
        if(data != null && data.BrUEWSU_translate != null)
            balanceMap = data.BrUEWSU_translate;

        if(balanceMap != null && balanceMap.containsKey(key)){
            String value = balanceMap.get(key).toString();
            try{
                // "TRUE" gives true; any other text must parse as a number, so "1" and "1.0" give
                // true, "0" or "2" give false, and "yes" throws NumberFormatException and returns
                // defaults.
                if("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))
                    return  Boolean.parseBoolean(value);
                // numeric flags: 1 means enabled
                double bVal = Double.parseDouble(value);
                if(bVal == 1) return true;
                else return false;
            }catch (Exception e){
                e.printStackTrace();
                return  defaults;
            }
        }else{
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "")+key);
            return defaults;
        }
    }

    /**
     * Example: a stored "3" gives 3.0f, while "abc" fails to parse and gives defaultVal.
     */
    public float getNumberValue(String key, float defaultVal){
        RemoteConfig data = getConfig();
        Map<String, Object> balanceMap = null;
        if(data != null && data.BrUEWSU_translate != null)
            balanceMap = data.BrUEWSU_translate;
        if(balanceMap != null && balanceMap.containsKey(key)){
            String value = balanceMap.get(key).toString();
            try{
                return  Float.parseFloat(value);
            }catch (Exception e){
                e.printStackTrace();
                return  defaultVal;
            }
        }else{
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "")+key);
            return defaultVal;
        }
    }

    /**
     * Every stored value is returned through toString, so non-string values come back in their
     * text form.
     */
    public String getStringValue(String key, String defVal){
        RemoteConfig data = getConfig();
        Map<String, Object> balanceMap = null;
        if(data != null && data.BrUEWSU_translate != null)
            balanceMap = data.BrUEWSU_translate;
        if(balanceMap != null && balanceMap.containsKey(key)){
            try{
                return balanceMap.get(key).toString();
            }catch (Exception e){
                e.printStackTrace();
                return  defVal;
            }
        }else{
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "")+key);
            return defVal;
        }
    }

    /**
     * Prefers hAt4fts_translate, then JUAu6ZX_translate, and returns null when there is no config
     * or neither map is set. The map returned is the config's own field, so changes to it alter
     * the held config.
     */
    public Map<String, Object> getCustomMap(){
        if(getConfig() != null){
            if(getConfig().hAt4fts_translate != null) return getConfig().hAt4fts_translate;
            else if(getConfig().JUAu6ZX_translate != null) return  getConfig().JUAu6ZX_translate;
        }
        return null;
    }

}
