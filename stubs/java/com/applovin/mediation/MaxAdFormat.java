package com.applovin.mediation;

/** Stand-in for AppLovin MAX's ad formats: the ones the MAX stand-ins serve. */
public final class MaxAdFormat {
    /**
     * Only these four formats exist here; the MAX SDK also defines MREC, leader and native
     * formats.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("Banner");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("Interstitial");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("Rewarded");
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("App Open");

    private final String displayName;

    private MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
