/*
 * Read-only accessors for values that PrefsUtils stores under decoded keys, using the Context from
 * AppContext; each returns its default, empty text or -1, when nothing was stored.
 */
package RalnoDex;

public class UserInfo {

    public static String getUid() {
        return PrefsUtils.getByKey(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{105,-34,56,2,-38,42,61,67,-115,(byte) 204,14,35,-52,-29,114,-2,-115,50,-126,78,15,-65,-31,50,47,-43,-126,-77,56,-33,23,35,-32,-23,67,-78,0,123}, "8351"), "");
    }

    /**
     * -1 marks a missing value, since getByKey returns the default when the key is absent.
     */
    public static long getLongUid() {
        return PrefsUtils.getByKey(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{59,-9,-66,34,17,-6,-18,103,-16,113,-9,-119,37,-73,-99,-85,-114,63,-56,123,-95,-16,51,-72,56,-17,-2,-40,-114,-25,-106,-49,119,-86,-53,38,-69}, "5898"), -1L);
    }

    public static String getToken() {
        return PrefsUtils.getByKey(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{-5,103,86,-6,91,-69,-80,57,100,-60,-64,-9,-113,71,-101,-97,-23,69,14,-52,98,-34,-110,109,77,54,-24}, "9936"), "");
    }
}
