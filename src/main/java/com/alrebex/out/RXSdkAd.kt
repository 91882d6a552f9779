/*
 * Public loading API with one load method per ad type. Each type has a listener that receives the
 * loaded ad on success, and an RXAdInfo with an RXError on failure.
 */
package com.alrebex.out

import com.alrebex.RXError
import com.alrebex.out.nativeicon.RXNativeIconAd
import com.alrebex.out.reward.RXRewardVideoAd

/**
 * Loads the SDK's ads; each load answers its listener once.
 */
interface RXSdkAd {

    fun loadNativeIcon(unitId: String, adListener: RXNativeIconAdListener)

    fun loadRewardVideo(unitId: String, adListener: RXRewardVideoAdListener)

    interface RXNativeIconAdListener {
        fun success(adInfo: RXAdInfo, nativeIconAd: RXNativeIconAd)
        // Failure still carries an RXAdInfo, so the host can tell which load failed.
        fun failure(adInfo: RXAdInfo, error: RXError)
    }

    interface RXRewardVideoAdListener {
        fun success(adInfo: RXAdInfo, rewardVideoAd: RXRewardVideoAd)
        fun failure(adInfo: RXAdInfo, error: RXError)
    }
}
