/*
 * Callbacks that report, by ad unit id, when an ad loads, is shown, clicked, closed or rewards.
 */
package com.appsflyer.ad;

public interface ValsaRel_2 {
    void onAdLoaded(String adUnitId);

    void onAdClicked(String adUnitId);

    void onAdShow(String adUnitId);

    void onAdClosed(String adUnitId);

    void onAdRewarded(String adUnitId);

    void Mpxw5cm_translate(String adUnitId);
}
