// Stand-in for the SDK's repackaged NoHttp library: a string request (`q` is its obfuscated name).
// The system property "rx.server" (e.g. http://127.0.0.1:8080), when set, takes the place of the
// scheme and host of every request URL, so that the servers the code names are reached on this machine.
package com.alrebex.rcommonlib.nohttp.rest

import com.alrebex.rcommonlib.nohttp.RequestMethod
import java.net.URI

open class Request(url: String, val method: RequestMethod) {

    val url: String = System.getProperty("rx.server")?.let { base ->
        URI(url).let { base.trimEnd('/') + it.rawPath + (it.rawQuery?.let { q -> "?$q" } ?: "") }
    } ?: url
    val headers = LinkedHashMap<String, String>()
    val params = LinkedHashMap<String, String>()

    fun add(params: Map<String, Any>) = a(params)

    fun a(params: Map<String, Any>) {
        params.forEach { (key, value) -> this.params[key] = value.toString() }
    }

    fun a(key: String, value: String) {
        params[key] = value
    }

    fun a(key: String, value: Long) {
        params[key] = value.toString()
    }

    fun c(key: String, value: String) {
        params[key] = value
    }

    /** Sets a header; a null value sets none. */
    fun e(key: String, value: String?) {
        if (value != null) headers[key] = value
    }
}

typealias q = Request
