/*
 * A singleton that brings up the ad SDK. init stores the context and app id, starts event tracking
 * and trace reporting, and then requests the settings asynchronously. The outcome reaches the
 * listener from one of the three request callbacks. initialized becomes true only after a status-1
 * reply has been loaded into settings. appId and RXUid can be read anywhere but are set only in
 * init.
 */
package com.alrebex

import com.alrebex.core.SettingsParser
import com.alrebex.http.HttpClient
import com.alrebex.nativeicon.SdkNativeIconLoader
import com.alrebex.out.RXSdkAd
import com.alrebex.rcommonlib.nohttp.listener.a_2
import com.alrebex.rcommonlib.nohttp.rest.m
import com.alrebex.rcommonlib.utils.DeviceUtils
import com.alrebex.tools.RequestParamsBuilder
import com.alrebex.tools.trace.ReportParamsBuilder
import com.alrebex.tools.trace.TraceTool
import com.alrebex.track.EventTracker
import com.android.game.BuildConfig
import com.appsflyer.ElreLio_2
import org.json.JSONObject

/**
 * The RX ad SDK. init takes the app's context, starts the SDK's event tracking and crash
 * reporting, and loads the ad settings of the app id from the setting server; the SDK is
 * initialized once they are stored.
 */
object RXSDK {

    private const val SETTING_URL = "https://stsetting.ads.example/setting/v1"

    var appId: String = ""
        private set
    var RXUid: String = ""
        private set
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun init(appId: String, listener: RXSDKInitListener) {
        // Without a context nothing is set up, and the listener gets NOT_INITIALIZED at once.
        val app = ElreLio_2.getContext() ?: return listener.onSDKInitFailure(RXError.NOT_INITIALIZED)
        SdkHolder.getInstance().setContext(app)
        this.appId = appId
        RXUid = DeviceUtils.getAdid(app)
        EventTracker.getInstance().init(app)
        TraceTool.init(app)
        // From here on, trace reports carry the SDK version and the app id.
        TraceTool.setCustomData(ReportParamsBuilder.VERSION_KEY, BuildConfig.SDK_VERSION)
        TraceTool.setCustomData(ReportParamsBuilder.APP_ID_KEY, appId)
        HttpClient.request(SETTING_URL, RequestParamsBuilder.buildSettingParams(), object : a_2<String>() {
            override fun onRequestSucceed(what: Int, response: m<String>?) {
                // A null body becomes an empty string, which fails to parse and ends in
                // SERVE_ERROR.
                val json = try {
                    JSONObject(response?.get() ?: "")
                } catch (e: Exception) {
                    return listener.onSDKInitFailure(RXError.SERVE_ERROR)
                }
                // A reply with no status reads as -9999 and falls to the else branch, which
                // reports RXError(-9999, msg).
                when (val status = json.optInt("status", -9999)) {
                    1 -> {
                        // Settings are stored before the flag is set, so isInitialized never
                        // reports true ahead of them.
                        SettingsParser().loadSettings(json.optJSONObject("data"))
                        initialized = true
                        listener.onSDKInitSuccess()
                    }
                    // Status 1006 maps to the shared APP_ID_NOT_MATCH constant; any other status
                    // is reported with the server's msg, or "unknown" when msg is absent.
                    1006 -> listener.onSDKInitFailure(RXError.APP_ID_NOT_MATCH)
                    else -> listener.onSDKInitFailure(RXError(status, json.optString("msg", "unknown")))
                }
            }

            override fun onCodeError(what: Int, response: m<String>?) {
                // The code comes from response?.b(), or is -1 when there is no response, and the
                // body becomes the message.
                listener.onSDKInitFailure(RXError(response?.b() ?: -1, response?.get()))
            }

            override fun onRequestFailed(what: Int, response: m<String>?) {
                // Same fallback to -1 as above; the message is the exception's text when there is
                // one.
                listener.onSDKInitFailure(RXError(response?.b() ?: -1, response?.exception?.message))
            }
        })
    }

    fun createRXSdkAd(): RXSdkAd = SdkNativeIconLoader()

    interface RXSDKInitListener {
        fun onSDKInitSuccess()
        fun onSDKInitFailure(error: RXError)
    }
}
