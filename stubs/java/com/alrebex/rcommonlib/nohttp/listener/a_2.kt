// Stand-in for the SDK's repackaged NoHttp library: a response listener that tells a 2xx answer
// from another code and from no answer (obfuscated name).
package com.alrebex.rcommonlib.nohttp.listener

import com.alrebex.rcommonlib.nohttp.rest.OnResponseListener
import com.alrebex.rcommonlib.nohttp.rest.Response
import com.alrebex.rcommonlib.nohttp.rest.m

abstract class a_2<T> : OnResponseListener<T> {

    abstract fun onRequestSucceed(what: Int, response: m<T>?)

    abstract fun onCodeError(what: Int, response: m<T>?)

    abstract fun onRequestFailed(what: Int, response: m<T>?)

    override fun onStart(what: Int) {}

    override fun onFinish(what: Int) {}

    override fun onSucceed(what: Int, response: Response<T>?) {
        if (response != null && response.b() in 200..299) onRequestSucceed(what, response) else onCodeError(what, response)
    }

    override fun onFailed(what: Int, response: Response<T>?) = onRequestFailed(what, response)
}
