/*
 * Holds the latest login data in a process-wide singleton and answers version, uid, token and
 * net-opt lookups from it. Before any save, each lookup returns a default or reads the persisted
 * token instead.
 */
package NorvaRex;

import android.text.TextUtils;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;

import opkbQjQ_translate.LoginResponse;

public class TokenStore {
    private static TokenStore INSTANCE = new TokenStore();

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    private LoginResponse.Data store;

    /**
     * Memory always takes the newest data, but the token is persisted only if none is stored yet.
     * Any exception, such as a null nested token holder, is printed and swallowed after store is
     * already assigned.
     */
    public void save(LoginResponse.Data tkn) {
        try {
            store = tkn;
            String savedToken = cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(savedToken)) {
                cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), tkn.YVVCa2I_translate.ZiX9LUk_translate);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public LoginResponse.Data getStore() {
        return store;
    }

    /**
     * Returns 0 before save, which NetOptConfigManager sends to NetOptCtrl as "0".
     */
    public long getVersion() {
        if (store != null) {
            return getStore().GiFjTwU_translate;
        }
        return 0l;
    }

    public String getUid() {
        if (store != null) {
            return getStore().stXbyGS_translate;
        }
        return "";

    }

    /**
     * Prefers the token in memory and falls back to the persisted one, which may come from an
     * earlier save.
     */
    public String getSavedToken() {
        if (store != null) {
            return store.YVVCa2I_translate.ZiX9LUk_translate;
        }
        return cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    public LoginResponse.NetOptBlock getNetOptConfig() {
        if (store != null && store.GGhWa82_translate != null) {
            return store.GGhWa82_translate;
        }
        return null;
    }

    public String getNetOptJson() {
        if (store != null && store.qAhxXsX_translate != null) {
            return FenveTia_2.ISLDrGs_translate().toJson(store.qAhxXsX_translate);
        }
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }


}
