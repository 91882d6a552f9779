package com.ironsource.gold;

import com.ironsource.conf.DebugSettings;

/**
 * Stand-in for the unidentified com.ironsource "gold" library that the ad facade starts (its options speak of a
 * dex loaded from assets; no registry serves it): it keeps its options and the key and id it is started with,
 * and loads nothing.
 */
public class GoldSourceVersionF {
    private static final GoldSourceVersionF INSTANCE = new GoldSourceVersionF();

    private DebugSettings debugSettings;
    private String appKey;
    private String id;

    public static GoldSourceVersionF getInstance() {
        return INSTANCE;
    }

    public GoldSourceVersionF setDebugSettings(DebugSettings debugSettings) {
        this.debugSettings = debugSettings;
        return this;
    }

    public void initialize(String appKey, String id) {
        this.appKey = appKey;
        this.id = id;
    }
}
