package com.alrebex.click2.listener

import com.alrebex.click2.bean.ClickInfo

/**
 * 点击跳转到落地页监听器
 */
interface ClickJumpListener {

    /**
     * 执行落地页跳转
     */
    fun onStart(pClickableBeanInterface: ClickInfo?)

    /**
     * 跳转到落地页成功
     */
    fun onClickJumpSuccess(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?)

    /**
     * 跳转到落地页失败
     */
    fun onClickJumpFailure(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?)

    /**
     * 跳转到目标页面成功
     */
    fun onJump2TargetSuccess(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?)

    /**
     * 跳转到目标页面失败
     */
    fun onJump2TargetFailure(pClickableBeanInterface: ClickInfo?, jumpResult: ClickInfo.ClickResult?)
}
