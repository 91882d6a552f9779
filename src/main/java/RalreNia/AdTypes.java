/*
 * Holds one public string constant per ad format and per ad event, as the field names give them.
 * Each value comes from a call to ValsaRel.ValsaRel_2.RalreNia with an empty byte array and an
 * empty string, made once when the class is initialized.
 */
package RalreNia;

public class AdTypes {
    /**
     * These fields are static final but are not compile-time constants, so callers read them at
     * run time instead of having them inlined.
     */
    public final static String BANNER=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String INTERSTITIAL=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String APP_OPEN=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String NATIVE=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public final static String VIDEO=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public final static String REQUEST=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String IMPRESSION=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public final static String REVENUE=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String CLOSE=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String CLICK=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String REWARDED=ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
}
