/*
 * Runs an ad click through the handler that the factory picks for the ad's click jump type, and
 * falls back to the factory's default handler when the chosen handler throws. Both public entry
 * points share handleClick and differ only in the needToJump flag. A fresh factory holding the
 * unit id and both listeners is built for each click.
 */
package com.alrebex.click2.scheduler

import com.alrebex.click2.ClickJumpException
import com.alrebex.click2.ClickTargetException
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.handler.ClickHandlerFactory
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.rcommonlib.utils.RXLogUtil

/**
 * 点击跳转调度器。
 *
 * 该调度器主要是点击跳转逻辑的选择、异常处理和调用。
 * 处理器出错时降级为默认处理器继续处理。
 *
 * @param unitId 当前广告对应的unit
 */
class ClickScheduler(private val unitId: String) {

    /**
     * 点击并跳转。
     */
    fun click(
        clickInfo: ClickInfo,
        onClickJumpListener: ClickJumpListener?,
        onJSInterfaceListener: JSInterfaceListener?
    ) {
        handleClick(true, clickInfo, onClickJumpListener, onJSInterfaceListener)
    }

    /**
     * 点击但不跳转。
     */
    fun clickWithoutJump(
        clickInfo: ClickInfo,
        onClickJumpListener: ClickJumpListener?,
        onJSInterfaceListener: JSInterfaceListener?
    ) {
        handleClick(false, clickInfo, onClickJumpListener, onJSInterfaceListener)
    }

    private fun handleClick(
        needToJump: Boolean = true, clickInfo: ClickInfo,
        onClickJumpListener: ClickJumpListener?,
        onJSInterfaceListener: JSInterfaceListener?
    ) {
        // onStart is reported before the handler is created, so it fires even if the click later
        // fails.
        onClickJumpListener?.onStart(clickInfo)
        val clickHandlerFactory = ClickHandlerFactory(unitId, onClickJumpListener, onJSInterfaceListener)
        // clickInfo.adInfo must be set; a null value throws here, after onStart and outside the
        // try.
        val clickHandler = clickHandlerFactory.create(clickInfo.adInfo!!.clickJumpType)
        try {
            // 点击逻辑策略选择跳转，然后开始执行
            clickHandler.doClick(clickInfo, needToJump)
        } catch (e: ClickTargetException) {
            // 当跳转落地页失败后，使用默认的跳转策略进行目标跳转
            RXLogUtil.e("RXClick scheduler handler error $e, use default handler to process jump.")
            // Exceptions thrown by the default handler are not caught here and reach the caller.
            clickHandlerFactory.createDefault().jumpToTarget(clickInfo)
        } catch (e: ClickJumpException) {
            // 当跳转落地页失败后，使用默认的跳转策略进行点击上报
            RXLogUtil.e("RXClick scheduler handler error $e, use default handler to process click.")
            clickHandlerFactory.createDefault().doClick(clickInfo)
        }
    }
}
