/*
 * Handles clicks by opening the result's target URL with UrlOpener. The click step does no work
 * and reports success at once, so doClick goes straight on to the jump.
 */
package com.alrebex.click2.handler

import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.tools.UrlOpener

class BrowserClickHandler(private val unitId: String,
                          private val clickJumpListener: ClickJumpListener?,
                          private val jsInterfaceListener: JSInterfaceListener?)
    : BaseClickHandler(unitId, clickJumpListener, jsInterfaceListener) {


    override fun openClickUrl(
        clickInfo: ClickInfo,
        clickResult: ClickInfo.ClickResult,
        needToJump: Boolean,
        doComplete: (success: Boolean) -> Unit
    ) {
        doComplete.invoke(true)
    }

    override fun jumpToTargetUrl(
        clickInfo: ClickInfo,
        clickResult: ClickInfo.ClickResult,
        doComplete: (success: Boolean) -> Unit
    ) {
        // Uses the click's own applicationContext, whereas MarketClickHandler takes the SDK-wide
        // context.
        val context = clickInfo.applicationContext
        val clickUrl = clickResult.targetUrl
        UrlOpener.open(context, clickUrl, BrowserOpenCallback())
        // Success is reported as soon as open is called; BrowserOpenCallback's methods are empty,
        // so the opener's own outcome is not passed on.
        doComplete.invoke(true)
    }

    class BrowserOpenCallback: UrlOpener.BrowserCallback {

        override fun onStart() {
        }

        override fun onSucceed() {
        }

        override fun onFailed(error: String) {
        }
    }
}
