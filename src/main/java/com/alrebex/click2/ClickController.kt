/*
 * Entry point for handling an ad click. It checks that the click carries ad data, then hands it to
 * a ClickScheduler built once for this unitId. startClick uses the scheduler's click path and
 * startJump its clickWithoutJump path.
 */
package com.alrebex.click2

import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.click2.scheduler.ClickScheduler
import com.alrebex.rcommonlib.utils.RXLogUtil

/**
 * 点击跳转控制器，负责执行对广告进行点击后的逻辑
 */
class ClickController(private val unitId: String) {

    private val scheduler = ClickScheduler(unitId)

    /**
     * 交由调度器执行 [clickInfo] 的点击及跳转
     */
    fun startClick(clickInfo: ClickInfo, clickListener: ClickJumpListener?, jsInterfaceListener: JSInterfaceListener? = null) {
        // BaseClickHandler reads adInfo with !!, so a click without ad data is logged and dropped
        // here and the scheduler is never called.
        if (clickInfo.adInfo == null) {
            RXLogUtil.e("RXClick ad info is null.This will invalidate click handling")
            return
        }
        scheduler.click(clickInfo, clickListener, jsInterfaceListener)
    }


    fun startJump(clickInfo: ClickInfo, clickListener: ClickJumpListener?, jsInterfaceListener: JSInterfaceListener? = null) {
        if (clickInfo.adInfo == null) {
            RXLogUtil.e("RXClick ad info is null.This will invalidate click handling")
            return
        }
        scheduler.clickWithoutJump(clickInfo, clickListener, jsInterfaceListener)
    }
}
