// Stand-in for the SDK's repackaged NoHttp library: a response (`m` is its obfuscated name).
package com.alrebex.rcommonlib.nohttp.rest

class Response<T>(private val code: Int, private val result: T, val exception: Exception?) {

    fun get(): T = result

    /** The HTTP response code, -1 when no response came. */
    fun b(): Int = code
}

typealias m<T> = Response<T>
