/*
 * Contract for a click strategy: doClick performs the click and jumps afterward only when
 * needToJump, which is true by default; jumpToTarget opens the destination.
 */
package com.alrebex.click2.handler

import com.alrebex.click2.ClickJumpException
import com.alrebex.click2.ClickTargetException
import com.alrebex.click2.bean.ClickInfo

interface ClickHandler {

    @Throws(ClickJumpException::class)
    fun doClick(clickInfo: ClickInfo, needToJump: Boolean = true)

    @Throws(ClickTargetException::class)
    fun jumpToTarget(clickInfo: ClickInfo)

}
