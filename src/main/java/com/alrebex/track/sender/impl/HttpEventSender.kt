/*
 * Posts one stored event over HTTP and removes it from EventRepository only after the server
 * reports success. onSent builds the request from the event's fields and the JSON text from
 * buildPayload, then passes it on with a DeleteOnSuccessCallback. That callback's success branch
 * runs the base onSent, which does the delete.
 */
package com.alrebex.track.sender.impl

import com.alrebex.SdkHolder
import com.alrebex.rcommonlib.nohttp.RequestMethod
import com.alrebex.rcommonlib.nohttp.rest.OnResponseListener
import com.alrebex.rcommonlib.nohttp.rest.Response
import com.alrebex.rcommonlib.nohttp.rest.a_2
import com.alrebex.rcommonlib.nohttp.rest.q
import com.alrebex.rcommonlib.utils.DeviceUtils
import com.alrebex.track.event.Event
import com.alrebex.track.sender.EventSender
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends events to the analytics endpoint over HTTP.
 */
internal class HttpEventSender : EventSender() {

    override fun onSent(event: Event, url: String) {
        val request = q(url, RequestMethod.POST).apply {
            a(event.getCommonParams())
            c(
                "adid",
                DeviceUtils.getAdid(SdkHolder.getInstance().context)
            )
            a("message", buildPayload(event))
            a("time_stamp", event.getTimeStamp())
            a("user_id", event.getUserId())
            a("re_id", event.getReId())
        }
        // The base delete is wrapped in a lambda, so it runs only if the request succeeds; calling
        // super.onSent here directly would delete events whose upload fails.
        a_2.a(
            0,
            request,
            DeleteOnSuccessCallback { super.onSent(event, url) }
        )
    }

    /**
     * Builds a one-element JSON array holding the event name and its custom params. For example,
     * name "open" with params {a=1} gives [{"key":"open","value":"{\"a\":1}"}]. Because value is a
     * string, the params are encoded twice; empty params give "{}".
     */
    private fun buildPayload(event: Event): String {
        val payload = JSONObject()
        try {
            val params = event.getCustomParams()
            if (params.isNotEmpty()) {
                for (key in params.keys) {
                    payload.put(key, params[key])
                }
            }
        } catch (e: JSONException) {
            // If put throws, payload keeps only the keys copied so far, and the event is still
            // sent.
            e.printStackTrace()
        }
        val outer = JSONObject().apply {
            put("key", event.getEventName())
            put("value", payload.toString())
        }
        val list = JSONArray().apply { put(outer) }
        return list.toString()
    }

    /**
     * onSent posts to its url argument, not to this value.
     */
    override fun getEndpoint(): String {
        return "https://sdk-stat.example/sdk_analytics"
    }

    /**
     * The stored event is deleted once the server has answered; after a failure it stays stored
     * and is sent again at the next init.
     */
    private class DeleteOnSuccessCallback(private val onSuccess: () -> Unit) : OnResponseListener<String> {
        override fun onStart(what: Int) {
            // No-op
        }

        override fun onFinish(what: Int) {
            // No-op
        }

        override fun onFailed(what: Int, response: Response<String>?) {
            // No-op
        }

        override fun onSucceed(what: Int, response: Response<String>?) {
            onSuccess()
        }
    }
}
