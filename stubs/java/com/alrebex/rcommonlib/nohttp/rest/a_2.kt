// Stand-in for the SDK's repackaged NoHttp library: the asynchronous request queue (obfuscated name).
// Requests run on a background pool; the listener is called on the main thread.
package com.alrebex.rcommonlib.nohttp.rest

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object a_2 {

    private val executor = Executors.newFixedThreadPool(3)

    fun a(what: Int, request: Request, listener: OnResponseListener<String>) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart(what) }
        executor.execute {
            val response = RequestExecutor.execute(request)
            main.post {
                if (response.exception == null) listener.onSucceed(what, response) else listener.onFailed(what, response)
                listener.onFinish(what)
            }
        }
    }
}
