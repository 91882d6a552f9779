// Stand-in for the SDK's repackaged NoHttp library: the callback of an asynchronous request.
package com.alrebex.rcommonlib.nohttp.rest

interface OnResponseListener<T> {
    fun onStart(what: Int)
    fun onSucceed(what: Int, response: Response<T>?)
    fun onFailed(what: Int, response: Response<T>?)
    fun onFinish(what: Int)
}
