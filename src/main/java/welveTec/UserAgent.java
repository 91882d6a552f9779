/*
 * Supplies a user-agent string by delegating to ValsaRel.ValsaRel_2.RalreNia.
 */
package welveTec;

public final class UserAgent {
    public static String userAgent() {
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    /**
     * The private constructor blocks instantiation.
     */
    private UserAgent() {
    }
}
