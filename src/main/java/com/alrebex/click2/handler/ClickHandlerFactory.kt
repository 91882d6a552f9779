/*
 * Maps an ad's openType to a handler that shares this factory's unitId and listeners.
 * createDefault supplies the fallback used after a failed jump.
 */
package com.alrebex.click2.handler

import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener

class ClickHandlerFactory(private val unitId: String,
                          private val clickJumpListener: ClickJumpListener?,
                          private val jsInterfaceListener: JSInterfaceListener?) {

    fun create(openType: Int): ClickHandler = when (openType) {
        4 -> BrowserClickHandler(unitId, clickJumpListener, jsInterfaceListener)
        2 -> MarketClickHandler(unitId, clickJumpListener, jsInterfaceListener)
        3 -> AppDownloadClickHandler(unitId, clickJumpListener, jsInterfaceListener)
        8 -> InteractiveAdClickHandler(unitId, clickJumpListener, jsInterfaceListener)
        // 0 goes through ClickHandlerProxy, which itself creates type 4, so both 0 and any
        // unlisted value end at BrowserClickHandler.
        0 -> createDefault()
        else -> BrowserClickHandler(unitId, clickJumpListener, jsInterfaceListener)
    }


    fun createDefault(): ClickHandler {
        return ClickHandlerProxy(unitId, clickJumpListener, jsInterfaceListener)
    }

}
