/*
 * Holds eight string constants, each set once at class load from a ValsaRel.ValsaRel_2.RalreNia
 * call: four are labelled by ad format, and four carry a NET_OPT_ prefix for the same formats.
 */
package com.appsflyer.ad;

public class AdUnitIds {
    // banner
    public static final String BANNER = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    // interstitial
    public static final String INTERSTITIAL = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    // reward video
    public static final String REWARD = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    // app open
    public static final String APP_OPEN = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * The NET_OPT_ group repeats the four formats above in the same order: banner, interstitial,
     * reward, app open.
     */
    public static final String NET_OPT_BANNER = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String NET_OPT_INTERSTITIAL = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String NET_OPT_REWARD = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String NET_OPT_APP_OPEN = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
}
