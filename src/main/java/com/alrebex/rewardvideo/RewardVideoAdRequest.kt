/*
 * Runs one reward video load through ServerAdUnit. prepare() makes a fresh request id and, when
 * the SDK is initialized, asks the server. The first object of the returned JSON array becomes the
 * offer. A valid offer is priced and wrapped with the unit's setting in a RewardVideoAdImpl for
 * the listener, and every error path goes to failure.
 */
package com.alrebex.rewardvideo

import com.alrebex.RXError
import com.alrebex.RXSDK
import com.alrebex.cache.database.entity.OfferBase
import com.alrebex.core.ServerAdUnit
import com.alrebex.out.RXAdInfo
import com.alrebex.out.RXSdkAd
import org.json.JSONArray

/**
 * Loads one reward video ad for a unit from the server (ad type 94); its offer is not cached.
 */
internal class RewardVideoAdRequest(
    private val unitId: String,
    bidFloor: Double,
    private val loadListener: RXSdkAd.RXRewardVideoAdListener
) : ServerAdUnit(unitId, bidFloor) {

    private val adInfo = RXAdInfo(unitId)
    private var requestId = ""

    override fun getAdType(): Int = 94

    override fun prepare() {
        super.prepare()
        requestId = createRequestId()
        if (!RXSDK.isInitialized()) {
            loadListener.failure(adInfo, RXError.NOT_INITIALIZED)
            return
        }
        requestFromServer()
    }

    override fun onAdJsonReceived(what: String, json: String) {
        val offer = OfferBase().apply {
            unitId = this@RewardVideoAdRequest.unitId
            requestId = this@RewardVideoAdRequest.requestId
            // Only the first array element is read; an empty array throws from getJSONObject(0).
            fromJson(JSONArray(json).getJSONObject(0))
        }
        if (!offer.isParamsValid()) {
            loadListener.failure(adInfo, RXError.AD_ERROR_OFFER)
            return
        }
        applyOfferPrice(adInfo, offer)
        loadListener.success(adInfo, RewardVideoAdImpl(adInfo, offer, getSetting()))
    }

    override fun onRequestError(what: String, error: RXError) {
        loadListener.failure(adInfo, error)
    }
}
