package com.applovin.mediation;

/** Stand-in for AppLovin MAX's rewarded ad listener: the video start and end, and the reward. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
