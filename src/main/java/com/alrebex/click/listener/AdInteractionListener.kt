/*
 * Declares the callbacks an ad host receives across an ad's life. They cover reward, close and
 * progress for video ads, show results and clicks for interactive ads, and the stages of an H5
 * page load. They also cover the selection of a clicked ad and its hand-off to an outside browser.
 * Each implementer decides how to react to them.
 */
package com.alrebex.click.listener

interface AdInteractionListener {

    // 视频广告相关
    fun onRewarded()

    fun onAdClosed()

    fun onProgress(progress: Int)

    // 交互广告相关
    fun onClickInteractive()

    fun onInteractiveShowSuccess()

    fun onInteractiveShowFailed(error: String?)

    fun onH5PageLoadStart()

    fun onH5PageLoadSuccess()

    fun onH5PageLoadFailed(error: String?)

    fun onAdSelectShowSuccess(showMode: Int)

    // 点击跳转相关
    fun onAdSelected(pageindexid: String?,
                     packagename: String?,
                     jumpurl: String?,
                     jumptyp: Int,
                     pDpUrl: String,
                     pOfferId: String,
                     pIconUrl: String)

    /**
     * @param pageindexid 调起浏览器的页面标识
     * @param packagename 当前跳转的广告应用包名
     * @param jumpurl 需要跳转的广告链接
     * @param jumptyp 当前广告类型
     */
    fun onJump2OutSideBrowser(pageindexid: String?,
                              packagename: String?,
                              jumpurl: String?,
                              jumptyp: Int)
}
