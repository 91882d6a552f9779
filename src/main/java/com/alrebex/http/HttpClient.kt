/*
 * Builds a request from a URL and optional params, then passes it to a shared queue, so callers
 * never create requests themselves.
 */
package com.alrebex.http

import com.alrebex.rcommonlib.nohttp.RequestMethod
import com.alrebex.rcommonlib.nohttp.listener.a_2
import com.alrebex.rcommonlib.nohttp.rest.Request
import com.alrebex.rcommonlib.nohttp.rest.a_2 as RequestQueue

/**
 * The SDK's requests: a POST of the params when there are any, else a GET, answered on the main
 * thread.
 */
object HttpClient {

    fun request(url: String, params: Map<String, Any>?, listener: a_2<String>) {
        // An empty map still makes a POST; only null gives a GET.
        request(Request(url, if (params == null) RequestMethod.GET else RequestMethod.POST).apply { params?.let { a(it) } }, listener)
    }

    fun request(request: Request, listener: a_2<String>) {
        RequestQueue.a(0, request, listener)
    }
}
