package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

/**
 * Part of the AppLovin MAX stand-in: one ad that a stand-in ad unit loaded. MAX serves it itself (network
 * "AppLovin", placement = the unit id); its revenue per impression is the system property standin.max.revenue
 * (US dollars, 0 when unset), as no auction runs here.
 */
final class ServedAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    /**
     * A property value that Double.parseDouble cannot read throws NumberFormatException each time
     * an ad is created.
     */
    private final double revenue = Double.parseDouble(System.getProperty("standin.max.revenue", "0"));

    ServedAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        return adUnitId;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }
}
