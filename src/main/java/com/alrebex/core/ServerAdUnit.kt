/*
 * Base for ad units that request ads from the server and route the outcome to two subclass
 * callbacks. requestFromServer sends the ad type, unit id, bid floor and cached-ad count. The HTTP
 * callbacks and dispatchResponse then turn the reply into either onAdJsonReceived with the ad_info
 * array or onRequestError. A well-formed reply clears the unit's cache before the ads are handed
 * over.
 */
package com.alrebex.core

import com.alrebex.RXError
import com.alrebex.RXSDK
import com.alrebex.cache.database.entity.OfferBase
import com.alrebex.cache.database.repository.CacheRepository
import com.alrebex.http.HttpClient
import com.alrebex.out.RXAdInfo
import com.alrebex.rcommonlib.nohttp.listener.a_2
import com.alrebex.rcommonlib.nohttp.rest.m
import com.alrebex.rcommonlib.nohttp.tools.d_2
import com.alrebex.tools.RequestParamsBuilder
import org.json.JSONException
import org.json.JSONObject

/**
 * 服务器标志广告单元的基类<br />
 * 1.用户加载广告<br />
 * 2.判断缓存并请求服务器<br />
 */
abstract class ServerAdUnit(private val unitId: String, private val bidFloor: Double) :
    BaseAdUnit(unitId) {

    /**
     * Hashes the SDK user id with the current millisecond, so two calls in the same millisecond
     * give the same id.
     */
    protected fun createRequestId(): String {
        return d_2.getMD5ForString("${RXSDK.RXUid}_${System.currentTimeMillis()}")
    }

    @Throws(JSONException::class)
    abstract fun onAdJsonReceived(what: String, json: String)

    abstract fun onRequestError(what: String, error: RXError)

    open fun prepare() {
        refreshTemplate()
    }

    /**
     * 分发服务器请求的响应
     */
    private fun dispatchResponse(what: String, ori: String) {
        try {
            JSONObject(ori).run {
                // A missing status becomes -9999 and goes to the generic error branch, with the
                // message or "unknown".
                val status = optInt("status", -9999)
                val msg = optString("msg", "unknown")
                if (status != 1) {
                    if (status == 1006) {
                        onRequestError(what, RXError.APP_ID_NOT_MATCH)
                    } else {
                        onRequestError(what, RXError(status.toString(), msg))
                    }
                    return
                }
                val data = optJSONObject("data")
                // Status is 1 at this point, so a reply without data or ad_info is reported as an
                // error built from that status and message.
                val adInfo = data?.optJSONArray("ad_info") ?: run {
                    onRequestError(what, RXError(status, msg))
                    return
                }
                // The cache is cleared once the reply is well formed, even if the ad list then
                // turns out to be empty.
                CacheRepository.clearCache(unitId)

                if (adInfo.length() > 0) {
                    onAdJsonReceived(what, adInfo.toString())
                } else {
                    onRequestError(what, RXError.NOT_BID)
                }
            }
        } catch (e: JSONException) {
            // Also catches a JSONException thrown by onAdJsonReceived, which is then reported as
            // SERVE_ERROR.
            onRequestError(what, RXError.SERVE_ERROR)
        }
    }

    /**
     * 请求服务器广告
     */
    protected fun requestFromServer(what: String = "") {
        val cacheCount = CacheRepository.getCachedAdCount(unitId)
        HttpClient.request("https://stsdk.ads.example/sdk/v1",
            RequestParamsBuilder.buildAdParams(getAdType(), unitId, bidFloor, cacheCount),
            object : a_2<String>() {

                override fun onCodeError(code: Int, response: m<String>?) {
                    onRequestError(what, RXError(code, response?.get()))
                }

                override fun onRequestFailed(code: Int, response: m<String>?) {
                    onRequestError(what, RXError(code, response?.get()))
                }

                override fun onRequestSucceed(code: Int, response: m<String>?) {
                    response?.run {
                        // HTTP 204 means no ad. The error callback runs before the cache is
                        // cleared, and dispatchResponse is skipped.
                        if (b() == 204) {   // 请求成功没有返回广告
                            onRequestError(what, RXError.NOT_BID)
                            CacheRepository.clearCache(unitId)
                            return
                        }
                        dispatchResponse(what, get())
                    }
                }
            })
    }

    protected fun applyOfferPrice(adInfo: RXAdInfo, offer: OfferBase) {
        adInfo.price = offer.price
    }
}
