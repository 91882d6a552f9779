/*
 * Callback contract for an interactive H5 ad page. It reports interactive display, page load
 * start, load result and load progress. It also reports ad selection with its jump targets,
 * rewards, closing, and jumps to an outside browser.
 */
package com.alrebex.click2.listener

interface JSInterfaceListener {

    fun onInteractiveShowSuccess()

    fun onInteractiveShowFailed(error: String?)

    fun onClickInteractive()

    fun onH5PageLoadSuccess()

    fun onH5PageLoadFailed(error: String?)

    fun onH5PageLoadStart()

    fun onAdSelected(
        pageindexid: String?,
        packagename: String?,
        jumpurl: String?,
        jumptyp: Int,
        pDpUrl: String,
        pOfferId: String,
        pIconUrl: String
    )

    fun onAdClosed()

    fun onRewarded()

    fun onProgress(progress: Int)

    fun onAdSelectShowSuccess(showMode:Int)

    fun onJump2OutSideBrowser(pageindexid: String?, packagename: String?, jumpurl: String?, jumptyp: Int)

}
