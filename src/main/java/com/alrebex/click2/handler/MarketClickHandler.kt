/*
 * Handles clicks whose destination is a market details page. The click step sends a GET to
 * clickJumpUrl through HttpClient, and HttpRedirectCallback turns the reply into the boolean that
 * doComplete expects. The jump step builds a market URL from the ad's package name and opens it.
 */
package com.alrebex.click2.handler

import android.text.TextUtils
import com.alrebex.SdkHolder
import com.alrebex.click2.ClickTargetException
import com.alrebex.click2.bean.ClickInfo
import com.alrebex.click2.listener.ClickJumpListener
import com.alrebex.click2.listener.JSInterfaceListener
import com.alrebex.http.HttpClient
import com.alrebex.rcommonlib.nohttp.listener.a_2
import com.alrebex.rcommonlib.nohttp.rest.m
import com.alrebex.rcommonlib.nohttp.rest.q
import com.alrebex.rcommonlib.nohttp.v
import com.alrebex.tools.UrlOpener
import java.net.HttpURLConnection

class MarketClickHandler(private val unitId: String,
                         private val clickJumpListener: ClickJumpListener?,
                         private val jsInterfaceListener: JSInterfaceListener?)
    : BaseClickHandler(unitId, clickJumpListener, jsInterfaceListener) {

    companion object {
        const val MARKET_DETAILS_PREFIX = "market://details?id="
    }


    override fun openClickUrl(
        clickInfo: ClickInfo,
        clickResult: ClickInfo.ClickResult,
        needToJump: Boolean,
        doComplete: (success: Boolean) -> Unit
    ) {
        // Reads clickJumpUrl straight from adInfo rather than from clickResult.targetUrl; a null
        // or empty URL fails the click without sending any request.
        val clickUrl = clickInfo.adInfo?.clickJumpUrl
        if (TextUtils.isEmpty(clickUrl)) {
            doComplete(false)
            return
        }
        val clickRequest = q(clickUrl!!, v.GET)
        // The caller's UA is passed under the User-Agent name only when it is non-empty.
        if (!TextUtils.isEmpty(clickInfo.ua)) {
            clickRequest.e("User-Agent", clickInfo.ua)
        }
        // doComplete fires later from HttpRedirectCallback, so BaseClickHandler's listener calls
        // and jump follow the response rather than this call.
        HttpClient.request(clickRequest, HttpRedirectCallback(clickResult, doComplete))
    }

    @Throws(ClickTargetException::class)
    override fun jumpToTargetUrl(
        clickInfo: ClickInfo,
        clickResult: ClickInfo.ClickResult,
        doComplete: (success: Boolean) -> Unit
    ) {
        val context = SdkHolder.getInstance().context
        val packageName = clickInfo.adInfo!!.packageName
        // Both failures below throw ClickTargetException, which BaseClickHandler.doClick catches
        // so it can retry through the default handler.
        if (TextUtils.isEmpty(packageName)) {
            throw ClickTargetException("Failed to click jump due to irregular package name")
        }
        val jumpUrl = MARKET_DETAILS_PREFIX + packageName
        val succeed = UrlOpener.open(context, jumpUrl)
        if (!succeed) {
            throw ClickTargetException("Jump GooglyPlay failed for unknown reasons")
        }
        doComplete.invoke(true)
    }

    class HttpRedirectCallback(private val clickResult: ClickInfo.ClickResult,
                               private val doComplete: (success: Boolean) -> Unit): a_2<String>() {

        override fun onRequestSucceed(what: Int, response: m<String>?) {
            // A missing response or body is stored as an empty string.
            clickResult.htmlContent = response?.get()?: ""
            doComplete.invoke(true)
        }

        /**
         * 重定向响应视为成功，其余错误码视为失败
         */
        override fun onCodeError(what: Int, response: m<String>?) {
            if (response == null) {
                doComplete.invoke(false)
                return
            }
            // A value from b() that matches 302, 301, 303 or 307 reports success; any other value,
            // like a null response above, reports failure.
            when (response.b()) {
                HttpURLConnection.HTTP_MOVED_TEMP,
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_SEE_OTHER,
                307 -> {
                    doComplete.invoke(true)
                }
                else -> {
                    doComplete.invoke(false)
                }
            }
        }

        override fun onRequestFailed(what: Int, response: m<String>?) {
            // Reporting false still lets BaseClickHandler attempt the jump whenever needToJump and
            // isJumpAllowed hold.
            doComplete.invoke(false)
        }

    }
}
