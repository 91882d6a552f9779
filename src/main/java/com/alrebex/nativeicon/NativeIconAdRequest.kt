/*
 * Loads one native icon offer for a unit, taking a still-valid cached copy or else asking the
 * server, and reports the result to the listener. prepare() starts each load: it checks SDK init
 * and whether a load is already running, arms the timeout, then tries the cache before
 * requestFromServer. Server replies arrive in onAdJsonReceived or onRequestError. Every outcome
 * goes through notifySuccess or notifyFailure, which track events and move the request state. They
 * also check the finished flag, so nothing is reported after a timeout.
 */
package com.alrebex.nativeicon

import com.alrebex.RXError
import com.alrebex.RXSDK
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.cache.database.repository.OfferNativeIconRepository
import com.alrebex.core.ServerAdUnit
import com.alrebex.out.RXAdInfo
import com.alrebex.out.RXSdkAd
import com.alrebex.tools.eventagent.EventAgent
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class NativeIconAdRequest(
    private val unitId6:String,
    bidFloor: Double,
    private val loadListener: RXSdkAd.RXNativeIconAdListener
):ServerAdUnit(unitId6, bidFloor){

    private var requestId: String? = null

    /**
     * One instance is shared by all loads; notifySuccess overwrites its price with each new
     * offer's price.
     */
    private val adInfo = RXAdInfo(unitId6)

    private fun getCachedIcon(): OfferNativeIcon? {
        // Returns the stored icon for this unit only while it is within the configured
        // adCacheTime. An expired or missing entry yields null, which makes prepare go to the
        // server.
        return OfferNativeIconRepository.get(unitId6)?.run {
            if (isCacheValid(getSetting().adCacheTime)){ this }
            else null
        }
    }

    private fun getAdInfo(): RXAdInfo {
        return adInfo
    }

    /**
     * Set on timeout and cleared when the next load starts. Until then, late cache or server
     * results are no longer reported to the listener.
     */
    private val finished = AtomicBoolean(false)

    override fun onAdJsonReceived(what: String, json: String) {
        val nativeIconInfo = OfferNativeIcon().apply {
            this.unitId = unitId6
            // requestId is set by prepare, so a reply arriving before any prepare call would throw
            // here.
            this.requestId = this@NativeIconAdRequest.requestId!!
            // Only the first element of the JSON array is read; a malformed or empty array makes
            // org.json throw a JSONException.
            fromJson(JSONArray(json).get(0) as JSONObject)
        }

        if (nativeIconInfo.isParamsValid()){
            // The offer is cached even when the load has already timed out, so the next prepare
            // can serve it from the cache.
            OfferNativeIconRepository.insert(nativeIconInfo)
            if (!finished.get()){
                EventAgent.track(
                    "rx_load_native_icon_success",
                    unitId6,
                    "",
                    nativeIconInfo.offerId,
                    requestId,
                    cacheCount,
                    LinkedHashMap<String, Any>().apply { put("is_cache", false) }
                )
                cancelTimeout()
                notifySuccess(nativeIconInfo)
            }
        }else{
            notifyFailure(RXError.AD_ERROR_OFFER, false)
        }
    }

    override fun getAdType(): Int {
        // native icon ad type
        return 4
    }

    override fun onRequestError(what: String, error: RXError) {
        notifyFailure(error, false)
    }

    override fun prepare() {
        super.prepare()
        // Each load gets a fresh requestId, used in every tracked event and in the
        // NativeIconAdImpl handed to the listener.
        requestId = createRequestId()
        EventAgent.track(
            "rx_load_native_icon",
            unitId6,
            "",
            null,
            requestId,
            cacheCount
        )

        if (!RXSDK.isInitialized()){
            notifyFailure(RXError.NOT_INITIALIZED, false)
            return
        }

        // 3: a request is already running; it keeps its timer and state
        if (getRequestState() == 3){
            // endsLoad is false, so the running load's timer and state stay untouched. The caller
            // is still told of the failure unless that load has timed out.
            notifyFailure(RXError.AD_REQUESTING, false, false)
            return
        }

        // Reset before the timer starts so this load's results are reported even if an earlier
        // load timed out.
        finished.set(false)
        startTimeout(5000)

        updateState(3)

        // A valid cached icon ends the load at once with no server call; only a null cache result
        // falls through to requestFromServer.
        getCachedIcon()?.let {
            if (!finished.get()){
                EventAgent.track(
                    "rx_load_native_icon_success",
                    unitId6,
                    "",
                    it.offerId,
                    requestId,
                    cacheCount,
                    LinkedHashMap<String, Any>().apply { put("is_cache", true) }
                )
                cancelTimeout()
                notifySuccess(it)
            }
        }?: run { requestFromServer() }
    }


    override fun onTimeout() {
        // isTimeOut true sets finished, so a later server success or failure for this load is not
        // passed to the listener.
        notifyFailure(RXError.AD_LOAD_TIMEOUT, true)
    }

    /**
     * endsLoad false leaves the timer and request state as they are; it is used only for the
     * already-requesting case.
     */
    private fun notifyFailure(error: RXError, isTimeOut: Boolean, endsLoad: Boolean = true) {
        if (endsLoad) {
            cancelTimeout()
            // 2: failed
            updateState(2)
        }
        if (!finished.get()) {
            if (isTimeOut){
                finished.set(true)
                EventAgent.track(
                    "rx_load_native_icon_timeout",
                    unitId6,
                    "",
                    null,
                    requestId,
                    cacheCount,
                    null
                )
            }else{
                EventAgent.track(
                    "rx_load_native_icon_failure",
                    unitId6,
                    "",
                    null,
                    requestId,
                    cacheCount,
                    LinkedHashMap<String, Any>().apply {
                        put("reason", error.toString())
                    }
                )
            }
            loadListener.failure(getAdInfo(), error)
        }
    }

    private fun notifySuccess(offer: OfferNativeIcon) {
        // The offer's price is written into the shared adInfo before the listener reads it.
        applyOfferPrice(getAdInfo(), offer)
        // State 1 is set only after the listener returns. A prepare call made from inside success
        // therefore still sees state 3 and is rejected as AD_REQUESTING.
        loadListener.success(getAdInfo(), NativeIconAdImpl(requestId!!, offer))
        // 1: succeeded
        super.updateState(1)
    }

}
