package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad (ad service not rebuilt): what the callbacks tell about it. */
public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    /** Revenue of one impression, in US dollars. */
    double getRevenue();
}
