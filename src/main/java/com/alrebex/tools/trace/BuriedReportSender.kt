/*
 * Sends a crash report to a fixed analytics endpoint as one POST request. send(context,
 * errorContent) starts the HTTP helper and turns the report into a one-element JSON array. That
 * element holds the report JSON as a string under the RX_CRASH key. The array's text, together
 * with the device and app fields from ReportParamsBuilder, becomes the request parameters. The
 * nested factory is what TraceTool registers so the trace library can build this sender.
 */
package com.alrebex.tools.trace

import android.content.Context
import android.os.Bundle
import com.alrebex.rcommonlib.nohttp.NoHttpInitializer
import com.alrebex.rcommonlib.nohttp.RequestMethod
import com.alrebex.rcommonlib.nohttp.rest.Request
import com.alrebex.rcommonlib.nohttp.rest.RequestExecutor
import com.alrebex.rcommonlib.utils.RXLogUtil
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.data.CrashReportData
import com.alrebex.trace.sender.ReportSender
import com.alrebex.trace.sender.ReportSenderException
import com.alrebex.trace.sender.ReportSenderFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BuriedReportSender constructor(
    private val context: Context,
    private val config: CoreConfiguration
) : ReportSender {

    companion object {
        private const val CRASH_TYPE = "RX_CRASH"
    }

    @Throws(ReportSenderException::class)
    override fun send(context: Context, data: CrashReportData, bundle: Bundle) {
        super.send(context, data, bundle)
    }

    @Throws(ReportSenderException::class)
    override fun send(context: Context, errorContent: CrashReportData) {
        super.send(context, errorContent)
        // Runs on every send, before the Request is built.
        NoHttpInitializer.initialize(context)
        val baseUrl = "https://sdk-stat.analytics.example/sdk_analytics"
        val request = Request(baseUrl, RequestMethod.POST)
        val data = buildPayload(errorContent)
        // For example, the message text becomes [{"key":"RX_CRASH","value":"{...report...}"}],
        // with the inner report escaped as a string.
        val message = data.toString()
        val params = ReportParamsBuilder.buildMessageParams(context, errorContent, message)
        request.add(params)
        RequestExecutor.execute(request)
    }

    private fun buildPayload(crashReportData: CrashReportData): JSONArray {
        val data = JSONArray()
        try {
            data.put(wrapInEntry(JSONObject(crashReportData.toJSON())))
        } catch (e: JSONException) {
            // After logging, the empty array is still returned, so the request goes out with the
            // message "[]".
            RXLogUtil.e("RXTrace create buried report message error cause by $e")
        }
        return data
    }

    // Wraps the report as {"key": "RX_CRASH", "value": "<report JSON as string>"}.
    private fun wrapInEntry(message: JSONObject?): JSONObject {
        val main = JSONObject()
        main.put("key", CRASH_TYPE)
        if (message != null) {
            // Parsing and re-serialising leaves value as plain text, so a reader must parse it a
            // second time; for a null message the entry carries only key.
            main.put("value", JSONObject(message.toString()).toString())
        }
        return main
    }

    class BuriedReportSenderFactory : ReportSenderFactory {
        override fun enabled(configuration: CoreConfiguration): Boolean {
            // Defers to the ReportSenderFactory default.
            return super.enabled(configuration)
        }

        override fun create(context: Context, config: CoreConfiguration): ReportSender {
            return BuriedReportSender(context, config)
        }
    }

}
