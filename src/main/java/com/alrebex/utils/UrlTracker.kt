/*
 * Issues the request through HttpClient with null as its second argument, using a listener whose
 * success, code-error and failure callbacks all do nothing, so the caller never learns the
 * outcome.
 */
package com.alrebex.utils

import com.alrebex.http.HttpClient
import com.alrebex.rcommonlib.nohttp.listener.a_2
import com.alrebex.rcommonlib.nohttp.rest.m

/**
 * Calls a tracking URL (impression, notice) and ignores the answer.
 */
object UrlTracker {

    fun track(url: String) {
        HttpClient.request(url, null, object : a_2<String>() {
            override fun onRequestSucceed(what: Int, response: m<String>?) {}
            override fun onCodeError(what: Int, response: m<String>?) {}
            override fun onRequestFailed(what: Int, response: m<String>?) {}
        })
    }
}
