/*
 * Holds three message constants, each built once at class load by ValsaRel_2.RalreNia.
 */
package JalbeTro;

public class ErrorMessages {
    public static final String RELOGIN_MUST_DELAY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String CFC_MISMATCHED = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String MUST_UPDATE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
}
