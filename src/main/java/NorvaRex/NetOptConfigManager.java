/*
 * Keeps one process-wide network-optimisation switch in step with the config from the login
 * response, a stored preference and the NetOptCtrl controller. updateConfig takes each new config
 * and merges it into the one already held. When the dctb7vK_translate flag differs from
 * lastEnabled, it pushes either the custom map as JSON or an empty string to NetOptCtrl, tagged
 * with the TokenStore version, then notifies belviNia and stores the flag. isEnabled answers from
 * the held config when one exists and otherwise from the stored preference. refreshState replays
 * that stored state once the game is initialized but before any config has arrived.
 */
package NorvaRex;

import RalnoDex.torviNo_2;

import GarmeFen.galleFen_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import opkbQjQ_translate.LoginResponse;

import org.json.JSONObject;

public class NetOptConfigManager {
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Set by the first updateConfig call, after which the flag is no longer written by the
     * first-call branch.
     */
    private boolean initialized = false;
    public LoginResponse.NetOptConfig config = null;
    public String customerId;
    public boolean lastEnabled = false;
    /**
     * Set only when isEnabled read true from preferences before any config existed, so the first
     * config that stays off can still switch the earlier on state off.
     */
    private boolean storedEnabled = false;

    private static final NetOptConfigManager INSTANCE = new NetOptConfigManager();

    public static NetOptConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first call adopts initConf as it is, and later calls merge into the held object. If both
     * are null, the method returns before doing anything.
     */
    public void updateConfig(LoginResponse.NetOptConfig initConf, JSONObject json) {
        if (config == null) {
            config = initConf;
        } else {
            config.merge(initConf, json);
        }

        if (config == null) {
            return;
        }

        torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), (config.dctb7vK_translate ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), true);

        // Only a flip against lastEnabled reconfigures NetOptCtrl, and only when BrariTo returns
        // true. For example, with lastEnabled false, the flag true, a custom map set and version
        // 12, the map JSON is pushed with "12".
        if (config.dctb7vK_translate != lastEnabled) {

            if (com.appsflyer.torviNo_2.BrariTo()) {
                if (config.dctb7vK_translate && ConfigManager.getInstance().getCustomMap() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(FenveTia_2.ISLDrGs_translate().toJson(ConfigManager.getInstance().getCustomMap()), TokenStore.getInstance().getVersion() + "");
                } else {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    NetOptCtrl.getInstance().setNetOptConfig("", TokenStore.getInstance().getVersion() + "");
                }
            }
            torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), (config.dctb7vK_translate ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), true);
            GarmeFen.RalreNia_2.vBUsMQt_translate().belviNia(config.dctb7vK_translate);
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), config.dctb7vK_translate);
        } else {
            // With the flag unchanged and off, the first call still reports off to belviNia if
            // isEnabled had earlier read on from preferences.
            if (!config.dctb7vK_translate && !initialized && storedEnabled) {
                torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), (config.dctb7vK_translate ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), true);
                GarmeFen.RalreNia_2.vBUsMQt_translate().belviNia(config.dctb7vK_translate);
            }
            // While the flag stays off, the controller config is cleared again on every call.
            if (!config.dctb7vK_translate && com.appsflyer.torviNo_2.BrariTo()) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                NetOptCtrl.getInstance().setNetOptConfig("", TokenStore.getInstance().getVersion() + "");
            }
        }
        lastEnabled = config.dctb7vK_translate;

        // The preference is written once on the first call even when the flag did not flip.
        if (!initialized) {
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), config.dctb7vK_translate);
            initialized = true;
        }
        if (isEnabled()) {
            cysaFen.RalneDor_2.ValsaRel(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }

    }

    public void setCustomerId(String id) {
        if (!TextUtils.isEmpty(id)) {
            customerId = id;
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + id);
            GarmeFen.RalreNia_2.vBUsMQt_translate().vFOwQt4_translate(id);
        }
    }

    public void refreshState() {
        if (config == null && galleFen_2.STwqMiM_translate().gameInitialized) {
            final boolean isOn = isEnabled();
            torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), (isOn ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") : ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), true);
            GarmeFen.RalreNia_2.vBUsMQt_translate().belviNia(isOn);
        }
    }

    private boolean isIdPresent() {
        String id = com.appsflyer.ValsaRel_2.RalreNia();

        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + id);
        return !TextUtils.isEmpty(id);
    }

    /**
     * Once config is set, lastEnabled has already been copied from the flag, so both operands are
     * normally equal. With no config and the ilgemtB_translate check false, the last known value
     * is returned.
     */
    public boolean isEnabled() {
        if (config != null) {
            return lastEnabled || config.dctb7vK_translate;
        }
        if (QuadeRen.RalreNia_2.bfEI87b_translate().ilgemtB_translate()) {
            // without a config, fall back to the stored flag, defaulting to whether the id is present
            boolean value = isIdPresent();
            boolean enabled = cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), value);
            if (enabled) {
                storedEnabled = true;
            }
            return enabled;
        }
        return lastEnabled;

    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Fixed at 100 and not derived from the config.
     */
    public float getPercentage() {
        return 100.0f;
    }
}
