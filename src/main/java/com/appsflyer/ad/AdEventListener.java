package com.appsflyer.ad;

public interface AdEventListener {
    void onAdLoaded(String adUnitId);

    void onAdClicked(String adUnitId);

    void onAdShow(String adUnitId);

    void onAdClosed(String adUnitId);

    void onAdRewarded(String adUnitId);

    void onAdError(String adUnitId);
}
