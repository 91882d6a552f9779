/*
 * Wraps one cached native icon offer as the public icon ad: it hands out the icon, tracks one
 * impression and runs the click flow. Each click gives the current offer to a
 * NativeIconEventReporter, starts a new ClickController and routes its jump results and page
 * callbacks back to the reporter. After a jump succeeds or fails, the lazily built
 * NativeIconAdController is asked to load. Its refresh callback swaps in a new offer and tracks
 * that offer's impression.
 */
package com.alrebex.nativeicon

import com.alrebex.RXError
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.cache.database.repository.CacheRepository
import com.alrebex.click2.ClickController
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.bean.ClickInfo.ClickResult
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.out.RXAdInfo
import com.alrebex.out.nativeicon.RXNativeIconAd
import com.alrebex.out.nativeicon.RXNativeIconEventListener
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.tools.eventagent.EventAgent
import com.alrebex.utils.UrlTracker
import org.json.JSONArray
import org.json.JSONException

class NativeIconAdImpl(
    private val requestId: String,
    mNativeIconInfo: OfferNativeIcon,
) : RXNativeIconAd {

    /**
     * Shared by getIconResource and onImpression, so whichever runs first tracks the impression
     * and the other does nothing; it is never reset, so later offers get their impression only
     * through the refresh callback.
     */
    private var impressed = false
    private var eventReporter = NativeIconEventReporter(requestId, mNativeIconInfo)

    var offerInfo : OfferNativeIcon = mNativeIconInfo
        private set

    /**
     * Built once from the unitId at first use; later refreshes of offerInfo do not rebuild it.
     */
    private val adInfo by lazy { RXAdInfo(offerInfo.unitId) }

    /**
     * Created on first access, which in this class happens in the click outcome callbacks. On
     * refresh, the reporter's event carries the ids of the offer it held at the last click while
     * imgUrl is the new icon. Then offerInfo is replaced and the new offer's impression is tracked
     * without checking impressed.
     */
    private val clickHandler: NativeIconAdController by lazy {
        val listener = object : NativeIconAdController.OnRefreshListener {
            override fun onRefresh(pNativeIconInfo: OfferNativeIcon) {
                eventReporter.onRefresh(adInfo, pNativeIconInfo.icon)
                offerInfo = pNativeIconInfo
                trackImpression(offerInfo)
            }

        }
        NativeIconAdController(this, listener)
    }

    override fun click() {
        // setOfferInfo must run before reportClickToShow so the notice and click-to-show events
        // use the current offer, and so a changed offer has its notice sent again.
        eventReporter.setOfferInfo(offerInfo)
        eventReporter.reportClickToShow()
        // A new ClickController is made for every click, keyed by the offer's unit.
        val clickController = ClickController(offerInfo.unitId)
        clickController.startClick(offerInfo, object : ClickJumpListener {
            override fun onJump2TargetSuccess(
                pClickableBeanInterface: ClickInfo?,
                jumpResult: ClickResult?
            ) {
                eventReporter.onJump2TargetSuccess(pClickableBeanInterface, jumpResult)
            }

            override fun onJump2TargetFailure(
                pClickableBeanInterface: ClickInfo?,
                jumpResult: ClickResult?
            ) {
                eventReporter.onJump2TargetFailure(pClickableBeanInterface, jumpResult)
            }

            override fun onClickJumpSuccess(
                pClickableBeanInterface: ClickInfo?,
                jumpResult: ClickResult?
            ) {
                // Success and failure each report the jump, then the show result, which also
                // deletes the offer from the cache, then ask the controller to load.
                eventReporter.onClickJumpSuccess(pClickableBeanInterface, jumpResult)
                eventReporter.onAdShowSuccess(adInfo)
                clickHandler.load()
            }

            override fun onClickJumpFailure(
                pClickableBeanInterface: ClickInfo?,
                jumpResult: ClickResult?
            ) {
                eventReporter.onClickJumpFailure(pClickableBeanInterface, jumpResult)
                // A failed jump is reported to the listener as a show failure with
                // AD_LOAD_TIMEOUT.
                eventReporter.onAdShowFailure(adInfo, RXError.AD_LOAD_TIMEOUT)
                clickHandler.load()
            }

            override fun onStart(pClickableBeanInterface: ClickInfo?) {
            }
        }, object : JSInterfaceListener {
            override fun onProgress(progress: Int) {
            }

            override fun onClickInteractive() {
            }

            override fun onRewarded() {
                eventReporter.onRewarded(adInfo)
            }

            override fun onAdSelected(
                pageindexid: String?,
                packagename: String?,
                jumpurl: String?,
                jumptyp: Int,
                pDpUrl: String,
                pOfferId: String,
                pIconUrl: String
            ) {
            }

            override fun onAdSelectShowSuccess(showMode: Int) {
            }

            override fun onAdClosed() {
                eventReporter.onClosed(adInfo)
            }

            override fun onH5PageLoadStart() {
            }

            override fun onH5PageLoadSuccess() {
            }

            override fun onH5PageLoadFailed(error: String?) {
            }

            override fun onInteractiveShowSuccess() {
            }

            override fun onInteractiveShowFailed(error: String?) {
            }

            override fun onJump2OutSideBrowser(
                pageindexid: String?,
                packagename: String?,
                jumpurl: String?,
                jumptyp: Int
            ) {
            }

        })
    }

    override fun getIconResource(): String {
        if (!impressed) {
            impressed = true
            trackImpression(offerInfo)
        }
        return offerInfo.icon
    }

    override fun onImpression() {
        if (!impressed) {
            impressed = true
            trackImpression(offerInfo)
        }
    }

    override fun setRXNativeIconListener(pRXNativeIconEventListener: RXNativeIconEventListener) {
        eventReporter.setListener(pRXNativeIconEventListener)
    }

    /**
     * Sends the impression event first, then pings each URL in impressionUrl. The event uses the
     * offer's own requestId, not the one given to this class.
     */
    fun trackImpression(mOfferNativeIcon: OfferNativeIcon) {
        try {
            EventAgent.sendEvent(
                "rx_native_icon_impression",
                mOfferNativeIcon.unitId,
                "",
                mOfferNativeIcon.offerId,
                mOfferNativeIcon.requestId,
                CacheRepository.getUnitType(mOfferNativeIcon.unitId)
            )

            // If impressionUrl is not a valid JSON array, or reading an entry throws, the loop
            // stops quietly; the event was already sent and URLs before the bad entry stay
            // tracked.
            val impressUrlList = JSONArray(mOfferNativeIcon.impressionUrl)

            for (i in 0..<impressUrlList.length()) {
                val url = impressUrlList.getString(i)
                RXLogUtil.d("on track impress $url")
                UrlTracker.track(url)
            }

        } catch (e: JSONException) {
        }
    }

}
