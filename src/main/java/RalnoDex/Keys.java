/*
 * Collects string constants for other code to refer to by name. Each one is produced once, when
 * the class loads, by the same ValsaRel.ValsaRel_2.RalreNia call.
 */
package RalnoDex;

public class Keys {
    /**
     * These are computed rather than literal, so they are not compile-time constants; other
     * classes read them at run time instead of inlining them.
     */
    public static final String URL_PREFIX_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String KEY_UID = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String MSG_ID_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String WSS_URL_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String EMPTY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String APP_PAUSE_TIME_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String MM2_UID_LONG_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String MM2_UID_TOKEN_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String MM2_WSS_URL_PREFIX_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String IDFA_KEY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

}
