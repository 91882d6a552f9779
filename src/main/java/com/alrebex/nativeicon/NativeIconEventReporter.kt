/*
 * Turns native icon ad events into analytics events through EventAgent. Each event is tagged with
 * the current offer's unit and offer ids, the request id given at construction and the unit type
 * from CacheRepository. Click outcomes and ad callbacks both arrive here, and only the ad
 * callbacks are passed on to an optional app listener. A show result, success or failure, also
 * deletes the offer from OfferNativeIconRepository. reportClickToShow sends the notice at most
 * once per offer, and setOfferInfo re-arms it when the offer changes.
 */
package com.alrebex.nativeicon

import android.util.Log
import com.alrebex.RXError
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.cache.database.repository.CacheRepository
import com.alrebex.cache.database.repository.OfferNativeIconRepository
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.bean.ClickInfo.ClickResult
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.out.RXAdInfo
import com.alrebex.out.nativeicon.RXNativeIconEventListener
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.tools.eventagent.EventAgent
import com.alrebex.utils.UrlTracker
import org.json.JSONArray
import org.json.JSONException

class NativeIconEventReporter(
    private val requestId: String,
    mNativeIconInfo: OfferNativeIcon,
) : RXNativeIconEventListener, ClickJumpListener {

    /**
     * Replaced only by setOfferInfo, and every event reads it, so events fired before the next
     * click carry the previous offer.
     */
    private var offerInfo = mNativeIconInfo
    /**
     * Null until setListener is called; events are still sent, only forwarding is skipped.
     */
    private var listener: RXNativeIconEventListener? = null
    /**
     * True once the notice event went out and every notice URL was tracked for the current offer.
     */
    private var noticeSent = false

    fun setListener(pListener: RXNativeIconEventListener) {
        listener = pListener
    }

    /**
     * Records the failure reason, removes the offer from the cache and logs the delete result
     * before telling the listener.
     */
    override fun onAdShowFailure(adInfo: RXAdInfo, adError: RXError) {
        EventAgent.sendEvent(
            "rx_native_icon_click_to_show_failure",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            mutableMapOf("reason" to adError.toString())
        )

        val result = OfferNativeIconRepository.delete(offerInfo.offerId, offerInfo.unitId)
        Log.i("Roulax_SDK", "native icon delete result $result")

        listener?.onAdShowFailure(adInfo, adError)
    }

    /**
     * Same order as the failure path: event, cache delete, then listener.
     */
    override fun onAdShowSuccess(adInfo: RXAdInfo) {
        EventAgent.sendEvent(
            "rx_native_icon_click_to_show_success",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId)
        )

        val result = OfferNativeIconRepository.delete(offerInfo.offerId, offerInfo.unitId)
        Log.i("Roulax_SDK", "native icon delete result $result")

        listener?.onAdShowSuccess(adInfo)
    }

    override fun onClosed(adInfo: RXAdInfo) {
        EventAgent.sendEvent(
            "rx_native_icon_on_close",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            null as String?
        )

        listener?.onClosed(adInfo)
    }

    /**
     * The four click outcome callbacks only log and send events; none reaches the listener.
     * unique_id comes from the ClickInfo's adInfo and is null if either is null. The failure
     * variants add the ClickResult error message as reason.
     */
    override fun onJump2TargetSuccess(
        pClickableBeanInterface: ClickInfo?,
        jumpResult: ClickResult?
    ) {
        RXLogUtil.d("click onJump2TargetSuccess")
        EventAgent.sendEvent(
            "rx_native_icon_jump_target_success",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            mapOf(
                "jump_url" to offerInfo.clickUrl,
                "open_type" to offerInfo.openType,
                "unique_id" to pClickableBeanInterface?.adInfo?.uniqueId
            )
        )
    }

    override fun onJump2TargetFailure(
        pClickableBeanInterface: ClickInfo?,
        jumpResult: ClickResult?
    ) {
        RXLogUtil.d("click onJump2TargetFailure")
        EventAgent.sendEvent(
            "rx_native_icon_jump_target_failure",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            mapOf(
                "jump_url" to offerInfo.clickUrl,
                "open_type" to offerInfo.openType,
                "unique_id" to pClickableBeanInterface?.adInfo?.uniqueId,
                "reason" to jumpResult?.errorMessage
            )
        )
    }

    override fun onClickJumpSuccess(
        pClickableBeanInterface: ClickInfo?,
        jumpResult: ClickResult?
    ) {
        RXLogUtil.d("click onClickJumpSuccess")
        EventAgent.sendEvent(
            "rx_native_icon_jump_success",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            mapOf(
                "jump_url" to offerInfo.clickUrl,
                "open_type" to offerInfo.openType,
                "unique_id" to pClickableBeanInterface?.adInfo?.uniqueId,
            )
        )
    }

    override fun onClickJumpFailure(
        pClickableBeanInterface: ClickInfo?,
        jumpResult: ClickResult?
    ) {
        RXLogUtil.d("click onClickJumpFailure")
        EventAgent.sendEvent(
            "rx_native_icon_jump_failure",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            mapOf(
                "jump_url" to offerInfo.clickUrl,
                "open_type" to offerInfo.openType,
                "unique_id" to pClickableBeanInterface?.adInfo?.uniqueId,
                "reason" to jumpResult?.errorMessage
            )
        )
    }

    override fun onStart(pClickableBeanInterface: ClickInfo?) {
    }

    override fun onRewarded(adInfo: RXAdInfo) {
        EventAgent.sendEvent(
            "rx_native_icon_on_reward",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            null as String?
        )

        listener?.onRewarded(adInfo)
    }

    /**
     * imgUrl is passed through unchanged, while the event's ids come from offerInfo as it stands,
     * not from the offer the image belongs to.
     */
    override fun onRefresh(adInfo: RXAdInfo, imgUrl: String) {
        EventAgent.sendEvent(
            "rx_native_icon_on_refresh",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            null as String?
        )

        listener?.onRefresh(adInfo, imgUrl)
    }

    fun setOfferInfo(pNativeIconInfo: OfferNativeIcon) {
        // Compares with equals, so setting an equal offer keeps noticeSent and its notice is not
        // sent twice.
        if (pNativeIconInfo != offerInfo) {
            // when offer is changed, reset the flag of noticeSent
            noticeSent = false
        }
        offerInfo = pNativeIconInfo
    }

    /**
     * The notice step runs first. The click-to-show event is then sent on every call, whether or
     * not the notice was skipped.
     */
    fun reportClickToShow() {
        trackNotice(offerInfo)
        EventAgent.sendEvent(
            "rx_native_icon_click_to_show",
            offerInfo.unitId,
            "",
            offerInfo.offerId,
            requestId,
            CacheRepository.getUnitType(offerInfo.unitId),
            null as String?
        )
    }

    private fun trackNotice(mOfferNativeIcon: OfferNativeIcon) {
        try {
            // Returns at once if this offer's notice was already sent.
            if (noticeSent) {
                return
            }
            EventAgent.sendEvent(
                "rx_native_icon_notice",
                mOfferNativeIcon.unitId,
                "",
                mOfferNativeIcon.offerId,
                requestId,
                CacheRepository.getUnitType(mOfferNativeIcon.unitId),
                mapOf(
                    "jump_url" to mOfferNativeIcon.clickUrl,
                    "open_type" to mOfferNativeIcon.openType
                )
            )

            // noticeUrl must parse as a JSON array of URLs. A JSONException skips the rest and
            // leaves noticeSent false, so the next click sends the notice event again and retries
            // every URL.
            val noticeUrlList = JSONArray(mOfferNativeIcon.noticeUrl)

            for (i in 0..<noticeUrlList.length()) {
                val url = noticeUrlList.getString(i)
                RXLogUtil.d("on track click $url")
                UrlTracker.track(url)
            }

            // Set only after every URL was handed to UrlTracker.
            noticeSent = true

        } catch (e: JSONException) {
        }
    }

}
