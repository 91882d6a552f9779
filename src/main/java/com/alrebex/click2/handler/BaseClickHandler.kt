/*
 * Template for click handlers in two steps. doClick runs the subclass's openClickUrl, reports its
 * outcome to the ClickJumpListener, and may then chain into jumpToTarget. jumpToTarget runs
 * jumpToTargetUrl and reports that outcome too. Both steps share one lazily built ClickResult, so
 * whatever openClickUrl writes into it is what the jump step and the listeners see.
 */
package com.alrebex.click2.handler

import com.alrebex.click2.ClickJumpException
import com.alrebex.click2.ClickTargetException
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener

abstract class BaseClickHandler(private val unitId: String,
                                private val clickJumpListener: ClickJumpListener?,
                                private val jsInterfaceListener: JSInterfaceListener?): ClickHandler {

    /**
     * Built on first use from adInfo.clickJumpUrl and then reused for the handler's lifetime, so a
     * later call on the same instance sees fields set by an earlier one.
     */
    private var clickResult: ClickInfo.ClickResult? = null

    /**
     * Subclasses may return false to keep doClick from chaining into jumpToTarget once the click
     * completes.
     */
    open fun isJumpAllowed() = true

    @Throws(ClickJumpException::class)
    override fun doClick(clickInfo: ClickInfo, needToJump: Boolean) {
        if (clickResult == null) {
            val adInfo = clickInfo.adInfo!!
            clickResult = ClickInfo.ClickResult(adInfo.clickJumpUrl)
        }
        // The callback may run later, after an asynchronous request; the listener hears success or
        // failure before any jump starts, and the jump is attempted either way.
        openClickUrl(clickInfo, clickResult!!, needToJump) {
            if (it) {
                clickJumpListener?.onClickJumpSuccess(clickInfo, clickResult)
            } else {
                clickJumpListener?.onClickJumpFailure(clickInfo, clickResult)
            }
            if (needToJump && isJumpAllowed()) {
                // A completion that comes after a request is past the scheduler's catch, so the
                // default handler takes over the jump here.
                try {
                    jumpToTarget(clickInfo)
                } catch (e: ClickTargetException) {
                    // The fallback is a fresh ClickHandlerProxy with its own ClickResult built
                    // from clickJumpUrl. For example, a MarketClickHandler whose package name is
                    // empty ends up opening that URL through BrowserClickHandler.
                    ClickHandlerFactory(unitId, clickJumpListener, jsInterfaceListener).createDefault().jumpToTarget(clickInfo)
                }
            }
        }
    }

    @Throws(ClickJumpException::class)
    abstract fun openClickUrl(
        clickInfo: ClickInfo,
        clickResult: ClickInfo.ClickResult,
        needToJump: Boolean,
        doComplete: (success: Boolean) -> Unit
    )

    @Throws(ClickTargetException::class)
    override fun jumpToTarget(clickInfo: ClickInfo) {
        if (clickResult == null) {
            val adInfo = clickInfo.adInfo!!
            clickResult = ClickInfo.ClickResult(adInfo.clickJumpUrl)
        }
        jumpToTargetUrl(clickInfo, clickResult!!) {
            if (it) {
                clickJumpListener?.onJump2TargetSuccess(clickInfo, clickResult)
            } else {
                clickJumpListener?.onJump2TargetFailure(clickInfo, clickResult)
            }
        }
    }

    @Throws(ClickTargetException::class)
    abstract fun jumpToTargetUrl(clickInfo: ClickInfo, clickResult: ClickInfo.ClickResult, doComplete: (success: Boolean) -> Unit)

}
