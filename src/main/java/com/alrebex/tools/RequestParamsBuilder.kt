/*
 * Each builder extends the one before it. Setting params hold the app id, user id, SDK and OS
 * versions and package name; template params add the unit id; and ad params add the ad type, bid
 * floor and cache count.
 */
package com.alrebex.tools

import android.os.Build
import com.alrebex.RXSDK
import com.alrebex.SdkHolder
import com.android.game.BuildConfig

/**
 * The params of the SDK's requests to the ad and setting servers.
 */
object RequestParamsBuilder {

    fun buildSettingParams(): Map<String, Any> = mapOf(
        "app_id" to RXSDK.appId,
        "uid" to RXSDK.RXUid,
        "sdk_v" to BuildConfig.SDK_VERSION,
        "os_v" to Build.VERSION.RELEASE,
        "app_pname" to (SdkHolder.getInstance().context?.packageName ?: "")
    )

    fun buildTemplateParams(unitId: String): Map<String, Any> = buildSettingParams() + ("unit_id" to unitId)

    fun buildAdParams(adType: Int, unitId: String, bidFloor: Double, cacheCount: Int): Map<String, Any> =
        buildTemplateParams(unitId) + mapOf("ad_type" to adType, "bid_floor" to bidFloor, "cache_count" to cacheCount)
}
