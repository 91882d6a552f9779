package privoZo;

import cysaFen.zfKlqLs_translate_2;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.garraRa_2;
import com.appsflyer.torviNo_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton that holds the application configuration state.
 *
 * Default values are set on {@link #init()}. When a stored JSON configuration
 * is present and contains the required keys, its values replace the defaults.
 * A description of the final state is logged in debuggable builds.
 */
public class ValsaRel_2 {

    // Singleton instance of ConfigManager
    private static final ValsaRel_2 INSTANCE = new ValsaRel_2();

    // Tag for logging
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    // Keys looked up in the cached values
    private final String keyCampaign = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private final String keyThirdValue = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private final String keyUserId = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private final String keyRequired = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    // Cached configuration values
    private Map<String, String> cachedValues = new HashMap<>();

    // Current configuration state
    private ConfigState state = new ConfigState();

    // Private constructor to prevent instantiation
    private ValsaRel_2() { }

    // Retrieves the singleton instance
    public static ValsaRel_2 OqEHDfv_translate() {
        return INSTANCE;
    }

    /**
     * Determines if the application is running in debug mode.
     *
     * @return True if the application is in debug mode, false otherwise.
     */
    private boolean isDebug() {
        // Check if the application flags contain the debug flag
        return (ElreLio_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Parses a JSON string into a map of key-value pairs.
     *
     * @param data JSON string containing the configuration data.
     * @return A map of parsed key-value pairs or null if the input is empty or parsing fails.
     */
    private Map<String, String> parseJson(String data) {
        // If data is empty, return null
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jObject = new JSONObject(data);
            // Initialize a map to hold parsed values
            Map<String, String> map = new HashMap<>();

            // Iterate through each key in the JSON object
            for (Iterator<String> iterator = jObject.keys(); iterator.hasNext(); ) {
                String key = iterator.next();

                // Skip empty keys
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                String value = "";

                // Get the value for the key if it exists
                if (jObject.has(key)) {
                    value = jObject.getString(key);
                }

                // Add the value unless it matches the excluded value
                if (!TextUtils.equals(value, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    map.put(key, value);
                }
            }
            return map;

        } catch (Exception e) {
            // Log any exception during parsing
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads cached configuration values from storage.
     */
    private void loadCached() {
        try {
            // Retrieve the cached data from storage
            String value = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");

            // If the value is empty, return
            if (TextUtils.isEmpty(value)) {
                return;
            }

            // Parse the JSON data into a map
            Map<String, String> map = parseJson(value);

            // If the parsed map is not empty, use it as the cached values
            if (null != map && !map.isEmpty()) {
                cachedValues = map;
            }
        } catch (Exception e) {
            // Log any exception during loading cached values
            e.printStackTrace();
        }
    }

    /**
     * Checks if all required values are present in the cached data.
     *
     * @return True if all required values are present, false otherwise.
     */
    private boolean hasRequiredValues() {
        // Check that a value is stored in storage
        if (TextUtils.isEmpty(zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ""))) {
            return false;
        }

        // Check if the campaign key exists in the cached values
        if (TextUtils.isEmpty(cachedValues.get(keyCampaign))) {
            return false;
        }

        // Check if the required key exists in the cached values
        if (TextUtils.isEmpty(cachedValues.get(keyRequired))) {
            return false;
        }

        return true;
    }

    /**
     * Initializes the configuration state.
     */
    public void init() {
        loadCached();

        // Set default configuration values
        state.setStringArray(garraRa_2.THbAsg2_translate);
        state.setDevKey(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        state.setAppId(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        // Log the initial configuration values
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        state.setCampaign(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        state.setUserId(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        state.setThirdValue("");

        // Parse the JSON configuration into a map
        Map<String, String> map = parseJson(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        state.setMapValues(map);

        // If the check passes and required values are present,
        // update the configuration from cached values.
        if (torviNo_2.ObnoRel() && hasRequiredValues()) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

            // Update cached values and related state
            String value = cachedValues.get(keyCampaign);

            if (!TextUtils.isEmpty(value)) {
                state.setCampaign(value);
            }
            state.setUserId(cachedValues.get(keyUserId));
            state.setThirdValue(cachedValues.get(keyThirdValue));
            state.setMapValues(cachedValues);
        }

        // If in debug mode, log the final configuration values
        if (isDebug()) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + state.describe());
        }
    }

    /**
     * Saves the given key if it is not empty.
     *
     * @param key The key to save.
     */
    public void saveKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), key);
    }

    /**
     * Commits the given key to storage.
     *
     * @param key The key to commit.
     */
    public void commitKey(String key) {
        zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), key);
    }

    /**
     * Retrieves the current campaign value.
     *
     * @return The campaign value or null if not set.
     */
    public String getCampaign() {
        return state.getCampaign();
    }

    /**
     * Retrieves the current user ID.
     *
     * @return The user ID or null if not set.
     */
    public String getUserId() {
        return state.getUserId();
    }

    /**
     * Retrieves the current third-value identifier.
     *
     * @return The third-value identifier or null if not set.
     */
    public String getThirdValue() {
        return state.getThirdValue();
    }

    /**
     * Retrieves the map of configuration values.
     *
     * @return The map of configuration key-value pairs or null if not set.
     */
    public Map<String, String> getMapValues() {
        return state.getMapValues();
    }

    /**
     * Retrieves the game server hosts.
     *
     * @return The hosts or null if not set.
     */
    public String[] getHosts() {
        return state.getStringArray();
    }

    /**
     * Retrieves the development key.
     *
     * @return The development key or null if not set.
     */
    public String getDevKey() {
        return state.getDevKey();
    }

    /**
     * Retrieves the application ID.
     *
     * @return The application ID or null if not set.
     */
    public String O9GH14A_translate() {
        return state.getAppId();
    }

    /**
     * Represents the internal configuration state.
     */
    private class ConfigState {
        private String appId;
        private String campaign;
        private String userId;
        private String thirdValue;
        private Map<String, String> mapValues;
        private String[] stringArray;
        private String devKey;

        // Getter and setter methods for state properties

        public String[] getStringArray() {
            return stringArray;
        }

        public void setStringArray(String[] stringArray) {
            this.stringArray = stringArray;
        }

        public String getDevKey() {
            return devKey;
        }

        public void setDevKey(String devKey) {
            this.devKey = devKey;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getCampaign() {
            return campaign;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public void setThirdValue(String thirdValue) {
            this.thirdValue = thirdValue;
        }

        public Map<String, String> getMapValues() {
            return mapValues;
        }

        public void setMapValues(Map<String, String> mapValues) {
            this.mapValues = mapValues;
        }

        /**
         * Provides a string representation of the current configuration state.
         *
         * @return A string describing the configuration state.
         */
        public String describe() {
            return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + campaign + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + userId + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + thirdValue + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + mapValues + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + Arrays.toString(stringArray) + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + devKey + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + appId;
        }
    }
}
