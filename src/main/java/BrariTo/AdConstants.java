/*
 * Shared string constants naming ad formats such as banner, native, interstitial, video and icon,
 * and event kinds such as request, impression, click, revenue, reward and close.
 */
package BrariTo;

import static ValsaRel.ValsaRel_2.RalreNia;

public class AdConstants {
    public static final String
            BANNER = RalreNia(new byte[]{}, ""),
            NATIVE = RalreNia(new byte[]{}, ""),
            INTERSTITIAL = RalreNia(new byte[]{}, ""),
            VIDEO = RalreNia(new byte[]{}, ""),
            ICON = RalreNia(new byte[]{}, ""),
            REQUEST = RalreNia(new byte[]{}, ""),
            IMPRESSION = RalreNia(new byte[]{}, ""),
            CLICK = RalreNia(new byte[]{}, ""),
            REVENUE = RalreNia(new byte[]{}, ""),
            REWARDED = RalreNia(new byte[]{}, ""),
            CLOSE = RalreNia(new byte[]{}, "");

}
