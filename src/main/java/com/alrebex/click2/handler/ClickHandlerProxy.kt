/*
 * Wraps the handler for openType 4 and forwards both ClickHandler calls to it unchanged. It serves
 * as the factory's default and as the fallback after a failed jump.
 */
package com.alrebex.click2.handler

import com.alrebex.click2.ClickJumpException
import com.alrebex.click2.ClickTargetException
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener

class ClickHandlerProxy(unitId: String,
                        clickJumpListener: ClickJumpListener?,
                        jsInterfaceListener: JSInterfaceListener?): ClickHandler {

    private val handler: ClickHandler

    init {
        // create(4) returns a BrowserClickHandler directly and never calls createDefault, so
        // building a proxy cannot recurse.
        handler = ClickHandlerFactory(unitId, clickJumpListener, jsInterfaceListener)
            .create(4)
    }

    @Throws(ClickJumpException::class)
    override fun doClick(clickInfo: ClickInfo, needToJump: Boolean) {
        handler.doClick(clickInfo, needToJump)
    }

    @Throws(ClickTargetException::class)
    override fun jumpToTarget(clickInfo: ClickInfo) {
        handler.jumpToTarget(clickInfo)
    }

}
