/*
 * Keeps one shared instance that holds the session config, the remote net-opt config and the last
 * applied enabled flag, and turns changes in that flag into side effects. updateRemoteConfig is
 * the main path: it stores or merges the incoming config, pushes either the ad data map as JSON or
 * an empty string to NetOptCtrl keyed by SessionManager's uid, and persists the flag.
 * isNetOptEnabled and applyFallbackNetOpt supply a locally derived state before any remote config
 * has arrived.
 */
package ZaldaLia;

import RalnoDex.torviNo_2;

import GarmeFen.galleFen_2;

import android.text.TextUtils;
import android.util.Log;

import arLhIem_translate.NetOptModels;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import org.json.JSONException;
import org.json.JSONObject;

public class NetOptConfigManager {

    private static final NetOptConfigManager INSTANCE = new NetOptConfigManager();
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public String userId;
    /**
     * Flag applied by the previous updateRemoteConfig call; comparing against it limits NetOptCtrl
     * pushes and the persisted write to calls where the flag changes.
     */
    public boolean lastNetOptEnabled = false;
    private NetOptModels.SessionConfig sessionConfig = null;
    public NetOptModels.NetOptConfig remoteConfig = null;
    /**
     * Set after the first updateRemoteConfig so the flag is persisted at least once, even when it
     * never differs from the initial false.
     */
    private boolean keyInitialized = false;

    public static NetOptConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first config passed becomes the stored instance. Later calls merge their
     * BVJmIuz_translate into it, together with a nested object from rootJson, which stays null if
     * that lookup throws. No merge happens unless both sides have that field.
     */
    public void updateConfig(NetOptModels.SessionConfig config, JSONObject rootJson) {
        if (sessionConfig == null) {
            sessionConfig = config;
        }
        if (sessionConfig.BVJmIuz_translate != null && config.BVJmIuz_translate != null) {
            JSONObject innerJson = null;
            try {
                innerJson = rootJson.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sessionConfig.BVJmIuz_translate.merge(config.BVJmIuz_translate, innerJson);
        }
    }

    public NetOptModels.SessionConfig getSessionConfig() {
        return this.sessionConfig;
    }

    /**
     * Stores or merges the remote config and applies the resulting net-opt state.
     */
    public void updateRemoteConfig(NetOptModels.NetOptConfig newRemoteConfig, JSONObject rootJson) {
        // The first remote config is kept as is. Later ones merge into it, and the merged result
        // is also merged into the session config's BVJmIuz_translate when that exists.
        if (remoteConfig == null) {
            remoteConfig = newRemoteConfig;
        } else {
            remoteConfig.merge(newRemoteConfig, rootJson);
            if (sessionConfig != null && sessionConfig.BVJmIuz_translate != null && remoteConfig != null) {
                sessionConfig.BVJmIuz_translate.merge(remoteConfig, rootJson);
            }
        }

        if (remoteConfig == null) return;

        torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                remoteConfig.GpQx6yB_translate
                ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), true);

        // Example: with lastNetOptEnabled false and an incoming flag of true, this branch sends
        // the JSON of the ad data map to NetOptCtrl, then reports and persists true. A second call
        // with true skips it.
        if (remoteConfig.GpQx6yB_translate != lastNetOptEnabled) {

            // Enabled state changed since the last update
            if (com.appsflyer.torviNo_2.BrariTo()) {
                // An empty string is sent instead whenever the flag is false or the ad data map is
                // null, so a disabled state clears the control's config.
                if (remoteConfig.GpQx6yB_translate && AdConfigManager.getInstance().getDataMap() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(FenveTia_2.ISLDrGs_translate().toJson(AdConfigManager.getInstance().getDataMap()), SessionManager.getInstance().getUid());
                } else {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", SessionManager.getInstance().getUid());
                }
            }

            torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    remoteConfig.GpQx6yB_translate
                    ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                    : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), true);

            GarmeFen.RalreNia_2.vBUsMQt_translate().belviNia(remoteConfig.GpQx6yB_translate);

            cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    remoteConfig.GpQx6yB_translate);

        } else {
            // State unchanged; clear the config again while disabled
            if (!remoteConfig.GpQx6yB_translate && com.appsflyer.torviNo_2.BrariTo()) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                NetOptCtrl.getInstance().setNetOptConfig("", SessionManager.getInstance().getUid());
            }
        }
        // Updated only after the comparison above, so the next call compares against this call's
        // flag.
        lastNetOptEnabled = remoteConfig.GpQx6yB_translate;

        // On a first call with false the change branch is skipped, because false equals the
        // initial lastNetOptEnabled. In that case this write is what persists the flag.
        if (!keyInitialized) {
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    remoteConfig.GpQx6yB_translate);
            keyInitialized = true;
        }

        // With a remote config present, isNetOptEnabled returns the flag just stored.
        if (isNetOptEnabled()) {
            cysaFen.RalneDor_2.ValsaRel(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }
    }


    public void setUserId(String userId) {
        // Null or empty ids are ignored, so a previously set id is kept.
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + userId);
            GarmeFen.RalreNia_2.vBUsMQt_translate().vFOwQt4_translate(userId);
        }
    }

    public String getUserId() {
        return userId;
    }

    public boolean isNetOptEnabled() {
        // After updateRemoteConfig both values are equal, so this returns the remote flag. Without
        // a remote config, when the QuadeRen check passes, the persisted flag is read and defaults
        // to whether a device identifier is present. Otherwise the in-memory flag is returned.
        if (remoteConfig != null) return lastNetOptEnabled || remoteConfig.GpQx6yB_translate;
        if (QuadeRen.RalreNia_2.bfEI87b_translate().ilgemtB_translate()) {
            boolean idInUse = hasDeviceIdentifier();
            return cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), Boolean.valueOf(idInUse));
        }
        return lastNetOptEnabled;
    }

    public float getPercentage() {
        // Falls back to 100 when no remote config exists or the value is below zero. The negated
        // comparison also sends NaN to 100. Example: -1 gives 100, and 25 gives 25.
        if (remoteConfig == null || !(remoteConfig.Yx574YL_translate >= 0.0F)) {
            return 100.0F;
        }
        return remoteConfig.Yx574YL_translate;
    }

    /**
     * True only when the identifier is neither null nor empty; the value is logged either way.
     */
    private boolean hasDeviceIdentifier() {
        String deviceIdentifier = com.appsflyer.ValsaRel_2.RalreNia();
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + deviceIdentifier);
        if (TextUtils.isEmpty(deviceIdentifier)) return false;
        return true;
    }


    public void applyFallbackNetOpt() {
        // Does nothing once a remote config exists, because updateRemoteConfig then owns the
        // state. It also does nothing before gameInitialized is set.
        if (remoteConfig != null) return;
        if (!galleFen_2.STwqMiM_translate().gameInitialized) return;
        // No remote config yet: apply the locally derived state
        boolean enabled = isNetOptEnabled();
        torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                enabled ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), true);

        GarmeFen.RalreNia_2.vBUsMQt_translate().belviNia(enabled);
    }
}
