package com.adfly.sdk.interactive;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;

/** Stand-in for the Adfly interactive ad listener (the stand-in never calls onError). */
public interface InteractiveAdListener {
    void onAdLoaded(AdflyAd ad);

    void onAdLoadFailure(AdflyAd ad, AdError error);

    void onAdImpression(AdflyAd ad);

    void onAdClicked(AdflyAd ad);

    void onAdClosed(AdflyAd ad);

    void onError(AdflyAd ad, AdError error);
}
