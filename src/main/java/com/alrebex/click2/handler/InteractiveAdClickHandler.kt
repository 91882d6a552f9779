/*
 * Handles a click that opens an interactive ad page: the click step succeeds at once, and the jump
 * step launches the page with the click's target URL. Page events are relayed to the optional JS
 * interface listener. When the page reports a selected ad, its details are wrapped in
 * WrappedClickInfo and handed to a fresh handler chosen by that ad's jump type, so the inner ad
 * runs through the normal click flow. Completion of the jump depends on the ad's offerType: 1
 * waits for the H5 page load result, and any other value completes right after launch.
 */
package com.alrebex.click2.handler

import android.content.Context
import com.alrebex.bean.AdInfo
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.bean.ClickInfo.ClickResult
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.core.interactivead.InteractiveAdLauncher
import com.alrebex.core.interactivead.listener.InteractiveAdListener
import com.alrebex.rcommonlib.utils.RXLogUtil

/**
 * 互动广告点击处理器
 * 
 * 跳转时打开互动广告页面,并将页面回调转发给JavaScript接口监听器;
 * 页面中选中广告后,交由对应跳转类型的处理器处理点击。
 * 
 * @property unitId 广告单元ID
 * @property clickJumpListener 点击跳转监听器
 * @property jsInterfaceListener JavaScript接口监听器
 */
internal class InteractiveAdClickHandler(
    private val unitId: String,
    private val clickJumpListener: ClickJumpListener?,
    private val jsInterfaceListener: JSInterfaceListener?,
) : BaseClickHandler(unitId, clickJumpListener, jsInterfaceListener) {

    /**
     * 打开点击URL
     * 
     * 对于互动广告,直接回调完成。
     * 
     * @param clickInfo 当前点击信息
     * @param clickResult 点击结果
     * @param needToJump 是否需要跳转
     * @param doComplete 完成回调,参数为是否成功
     */
    override fun openClickUrl(
        clickInfo: ClickInfo,
        clickResult: ClickResult,
        needToJump: Boolean,
        doComplete: (Boolean) -> Unit
    ) {
        // No page is opened here; the interactive page is only launched in jumpToTargetUrl.
        doComplete(true)
    }

    /**
     * 跳转到目标URL
     * 
     * 打开互动广告页面并转发其回调。
     * 
     * @param clickInfo 当前点击信息
     * @param clickResult 点击结果
     * @param doComplete 完成回调,参数为是否成功
     */
    override fun jumpToTargetUrl(
        clickInfo: ClickInfo,
        clickResult: ClickResult,
        doComplete: (Boolean) -> Unit
    ) {
        // The listener captures clickInfo and doComplete, so callbacks that arrive after this
        // method returns still complete this same click.
        InteractiveAdLauncher.launch(clickInfo.applicationContext,
            unitId,
            clickResult.targetUrl,
            object : InteractiveAdListener {
                override fun onAdSelected(
                    pageindexid: String?,
                    packagename: String?,
                    jumpurl: String?,
                    jumptyp: Int,
                    pDpUrl: String,
                    pOfferId: String,
                    pIconUrl: String
                ) {
                    RXLogUtil.d("onAdSelected: $pageindexid, $packagename, $jumpurl, $jumptyp, $pDpUrl, $pOfferId, $pIconUrl")
                    // Null page values are replaced with empty strings before wrapping, while the
                    // JS listener below still receives the original nullable values.
                    jumpToAd(
                        clickInfo,
                        pageindexid ?: "",
                        packagename ?: "",
                        jumpurl ?: "",
                        jumptyp,
                        pDpUrl,
                        pOfferId,
                        pIconUrl
                    )
                    // The JS listener is notified only after the inner click has been dispatched.
                    jsInterfaceListener?.onAdSelected(
                        pageindexid, packagename, jumpurl, jumptyp, pDpUrl, pOfferId, pIconUrl
                    )
                }

                override fun onClickInteractive() {
                    jsInterfaceListener?.onClickInteractive()
                }

                override fun onInteractiveShowSuccess() {
                    jsInterfaceListener?.onInteractiveShowSuccess()
                }

                override fun onInteractiveShowFailed(error: String?) {
                    jsInterfaceListener?.onInteractiveShowFailed(error)
                }

                override fun onAdSelectShowSuccess(showMode: Int) {
                    jsInterfaceListener?.onAdSelectShowSuccess(showMode)
                }

                override fun onJump2OutSideBrowser(
                    pageindexid: String?,
                    packagename: String?,
                    jumpurl: String?,
                    jumptyp: Int
                ) {
                    jsInterfaceListener?.onJump2OutSideBrowser(
                        pageindexid, packagename, jumpurl, jumptyp
                    )
                }

                override fun onAdClosed() {
                    jsInterfaceListener?.onAdClosed()
                }

                override fun onRewarded() {
                    jsInterfaceListener?.onRewarded()
                }

                // WebView start and the two WebView load callbacks are ignored; only the H5 page
                // load callbacks drive completion.
                override fun onWebViewStart() {

                }

                override fun onProgress(progress: Int) {
                    jsInterfaceListener?.onProgress(progress)
                }

                override fun onH5PageLoadStart() {
                    jsInterfaceListener?.onH5PageLoadStart()
                }

                override fun onH5PageLoadSuccess() {
                    // Other offer types were completed when the page was launched.
                    if (clickInfo.adInfo!!.offerType == 1) doComplete(true)
                    jsInterfaceListener?.onH5PageLoadSuccess()
                }

                override fun onH5PageLoadFailed(error: String?) {
                    // For offerType 1 a failed page load reports false; the JS listener is told
                    // the error whatever the offer type.
                    if (clickInfo.adInfo!!.offerType == 1) doComplete(false)
                    jsInterfaceListener?.onH5PageLoadFailed(error)
                }

                override fun onWebViewLoadedSuccess(url: String?) {

                }

                override fun onWebViewLoadedFailure(
                    url: String?,
                    httpcode: Int,
                    error: String?
                ) {

                }
            })
        // For offerType 1 the result is left to the H5 page load callbacks; for example, offerType
        // 2 reports true here even if the page later fails to load.
        if (clickInfo.adInfo!!.offerType != 1) {
            doComplete(true)
        }
    }

    /**
     * 执行跳转
     * 
     * 根据广告信息执行实际的跳转操作。
     * 
     * @param curInfo 当前点击信息
     * @param pageindexid 页面索引ID
     * @param packagename 包名
     * @param jumpurl 跳转URL
     * @param jumptyp 跳转类型
     * @param pDpUrl 深度链接URL
     * @param pOfferId 广告Offer ID
     * @param pIconUrl 图标URL
     */
    private fun jumpToAd(
        curInfo: ClickInfo,
        pageindexid: String,
        packagename: String,
        jumpurl: String,
        jumptyp: Int,
        pDpUrl: String,
        pOfferId: String,
        pIconUrl: String,
    ) {
        // The wrapped info points the inner handler at the selected ad's package, jump type, URL
        // and offer while keeping the original context, user agent and extra content.
        val clickInfo = WrappedClickInfo(
            curInfo, packagename, this, jumptyp, jumpurl, pOfferId
        )
        // The factory is built with null click-jump and JS listeners, and create(jumptyp) picks
        // the handler for the selected ad's jump type.
        ClickHandlerFactory(unitId, null, null)
            .create(jumptyp)
            .doClick(clickInfo, true)
    }

    /**
     * 包装的点击信息
     * 
     * 包装InteractiveAd 中的广告包名，跳转类型，跳转URL,offerId 去处理广告事件跳转SDK内部跳转流程
     * 
     * @property info 原始点击信息
     * @property pkg 包名
     * @property handler 交互广告点击处理器
     * @property jumpType 跳转类型
     * @property jumpUrl 跳转URL
     * @property offer Offer ID
     */
    class WrappedClickInfo(
        private val info: ClickInfo,
        private val pkg: String,
        private val handler: InteractiveAdClickHandler,
        private val jumpType: Int,
        private val jumpUrl: String,
        private val offer: String
    ) : ClickInfo {
        /**
         * A new WrappedAdInfo is built on every read, so two reads of adInfo give distinct objects
         * whose uniqueId may differ.
         */
        override val adInfo: AdInfo
            get() = WrappedAdInfo(pkg, handler, jumpType, jumpUrl, offer, info)

        override val otherContent: String?
            get() = info.otherContent

        override val ua: String?
            get() = info.ua

        override val applicationContext: Context?
            get() = info.applicationContext

        /**
         * 被封装的广告信息类 仅用于跳转Sdk内部广告
         * 
         * @property pkg 包名
         * @property handler 交互广告点击处理器
         * @property jumpType 跳转类型
         * @property jumpUrl 跳转URL
         * @property offer Offer ID
         * @property info 原始点击信息
         */
        class WrappedAdInfo(
            private val pkg: String,
            private val handler: InteractiveAdClickHandler,
            private val jumpType: Int,
            private val jumpUrl: String,
            private val offer: String,
            private val info: ClickInfo
        ) : AdInfo() {
            /**
             * offerType is read from the original click's adInfo, which must be non-null here.
             */
            override val offerType: Int
                get() = info.adInfo!!.offerType

            override val clickJumpUrl: String
                get() = jumpUrl

            /**
             * Computed on every read from the outer handler's unitId and the current time in
             * milliseconds; for example, unitId "42" at 1000 ms gives "42_1000", so repeated reads
             * are not stable.
             */
            override val uniqueId: String
                get() = "${handler.unitId}_${System.currentTimeMillis()}"

            override val packageName: String
                get() = pkg

            override val offerId: String
                get() = offer

            override val clickJumpType: Int
                get() = jumpType

            /**
             * Always false for wrapped ads, whatever the original ad reported.
             */
            override val isWebviewSpider: Boolean
                get() = false
        }
    }
}
