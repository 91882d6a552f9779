/*
 * Builds the flat map of form parameters that BuriedReportSender attaches to each crash POST.
 * buildParams takes OS fields from android.os.Build and the package name from the context. It
 * reads app and device fields from the CrashReportData and pulls two SDK values from the
 * custom-data JSON. buildMessageParams extends that map with the serialised report. For example,
 * with custom data {"RXSDK_VERSION":"2.1"}, sdkversion becomes "2.1" and appid becomes "", because
 * optString returns an empty string for an absent key.
 */
package com.alrebex.tools.trace

import android.content.Context
import android.os.Build
import com.alrebex.trace.ReportField
import com.alrebex.trace.data.CrashReportData
import org.json.JSONException
import org.json.JSONObject

object ReportParamsBuilder {

    /**
     * Looked up in the custom-data JSON to fill sdkversion; APP_ID_KEY fills appid the same way.
     */
    const val VERSION_KEY = "RXSDK_VERSION"
    const val APP_ID_KEY = "RXSDK_APPID"

    // Reads a value from the JSON stored as custom data; empty if that JSON cannot be parsed.
    private fun getCustomDataValue(key: String, crashReportData: CrashReportData): String {
        return try {
            // Any text that is not a JSON object, such as the text null, throws here and lands in
            // the catch.
            JSONObject(crashReportData.get(ReportField.CUSTOM_DATA.toString()).toString()).optString(key)
        } catch (e: JSONException) {
            ""
        }
    }

    fun buildMessageParams(
        context: Context,
        crashReportData: CrashReportData,
        message: String
    ): MutableMap<String, Any> {
        // buildParams returns a new map on each call, so adding keys here touches no shared state.
        val params = buildParams(
            context = context,
            crashReportData = crashReportData
        )
        // Carries the JSON array text that BuriedReportSender built from the report.
        params["message"] = message
        params["unit_id"] = ""
        return params
    }

    fun buildParams(
        context: Context,
        crashReportData: CrashReportData,
    ): MutableMap<String, Any> {
        // A HashMap keeps no key order, so the order of the request parameters is not fixed.
        val params = HashMap<String, Any>()
        params["system"] = "1"
        params["os_v"] = Build.VERSION.RELEASE
        params["app_pname"] = context.packageName
        params["app_vn"] = crashReportData.getString(ReportField.APP_VERSION_NAME)
        params["app_vc"] = crashReportData.getString(ReportField.APP_VERSION_CODE)
        params["direction"] = crashReportData.getString(ReportField.DIRECTION)
        params["brand"] = crashReportData.getString(ReportField.BRAND)
        params["model"] = crashReportData.getString(ReportField.PHONE_MODEL)
        // Filled from the report's USER_ID field.
        params["adid"] = crashReportData.getString(ReportField.USER_ID)
        params["mnc"] = ""
        params["mcc"] = ""
        params["network"] = crashReportData.getString(ReportField.NETWORK)
        params["language"] = crashReportData.getString(ReportField.LANGUAGE)
        params["timezone"] = crashReportData.getString(ReportField.TIMEZONE)
        params["ua"] = crashReportData.getString(ReportField.USER_AGENT)
        params["sdkversion"] = getCustomDataValue(VERSION_KEY, crashReportData)
        params["screen_size"] = crashReportData.getString(ReportField.DISPLAY)
        params["ma"] = ""
        params["mb"] = ""
        params["mc"] = ""
        params["app_bundle_name"] = crashReportData.getString(ReportField.APP_NAME)
        params["device_vendor"] = Build.MANUFACTURER
        params["ifa"] = ""
        params["appid"] = getCustomDataValue(APP_ID_KEY, crashReportData)
        return params
    }
}
