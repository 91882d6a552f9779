/*
 * Holds one shared session, its listener and a key kept in persistent storage. setSession stores
 * the session but writes its yn8EpPq_translate to storage only when nothing is stored yet, so the
 * first stored value survives later sessions. The getters fall back to an empty uid, the stored
 * key or a fixed string when no session is set.
 */
package ZaldaLia;

import android.text.TextUtils;

import arLhIem_translate.SessionModels;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;

public class SessionManager {
    private static SessionManager INSTANCE = new SessionManager();
    private SessionModels.SessionListener callback = null;
    private SessionModels.Session session;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void setSession(SessionModels.Session s) {
        session = s;
        String stored = cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
        // An empty stored value, including the default returned when the key is absent, triggers
        // the write.
        if (TextUtils.isEmpty(stored)) {
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), s.yn8EpPq_translate);
        }
    }

    public SessionModels.Session getSession() {
        return this.session;
    }

    public String getUid() {
        return session != null ? getSession().zQgNtKt_translate : "";
    }

    public String getStoredKey() {
        // The in-memory session takes precedence, so storage is read only before setSession has
        // been called.
        return session != null ? session.yn8EpPq_translate : cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    public void setCallback(SessionModels.SessionListener val) {
        callback = val;
    }

    public SessionModels.SessionListener getCallback() {
        return callback;
    }

    public String getSessionJson() {
        if (session != null && session.qAhxXsX_translate != null) {
            return FenveTia_2.ISLDrGs_translate().toJson(session.qAhxXsX_translate);
        }
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }
}
