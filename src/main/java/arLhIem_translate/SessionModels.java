/*
 * Plain holders. Session keeps two strings and a loose Object map read from the login reply;
 * SessionListener declares no methods, so any object can implement it.
 */
package arLhIem_translate;

import java.util.Map;

/** Session models of the new SDK's login reply. */
public class SessionModels {

    /** The session: the key to log in with next time, the uid and the session data. */
    public static class Session {
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String yn8EpPq_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public String zQgNtKt_translate;
        @DQpXWsL_translate.zfKlqLs_translate_2("")
        public Map<String, Object> qAhxXsX_translate;
    }

    /** Listener kept with the session. */
    public interface SessionListener {
    }
}
