/*
 * Supplies reward video loading by building a RewardVideoAdRequest with 0.0 as its second argument
 * and preparing it. Native icon loading is left to subclasses.
 */
package com.alrebex.out

import com.alrebex.rewardvideo.RewardVideoAdRequest

/**
 * The ad loader RXSDK hands out; the native icon loader extends it.
 */
abstract class RXSdkAdWrapper : RXSdkAd {

    override fun loadRewardVideo(unitId: String, adListener: RXSdkAd.RXRewardVideoAdListener) {
        RewardVideoAdRequest(unitId, 0.0, adListener).prepare()
    }
}
