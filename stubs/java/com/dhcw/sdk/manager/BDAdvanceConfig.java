package com.dhcw.sdk.manager;

/** Stand-in for the BDAdvance SDK's configuration: keeps the debug choice. */
public class BDAdvanceConfig {
    private static final BDAdvanceConfig INSTANCE = new BDAdvanceConfig();

    private boolean debug;

    public static BDAdvanceConfig getInstance() {
        return INSTANCE;
    }

    public BDAdvanceConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
