package com.applovin.mediation;

/** Stand-in for AppLovin MAX's reward, handed to onUserRewarded (the callers read none of it). */
public class MaxReward {
}
