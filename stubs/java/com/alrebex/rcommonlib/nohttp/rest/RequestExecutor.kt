// Stand-in for the SDK's repackaged NoHttp library: the synchronous executor, over HttpURLConnection.
// GET sends the params in the query, POST as a form body; redirects are not followed.
package com.alrebex.rcommonlib.nohttp.rest

import com.alrebex.rcommonlib.nohttp.RequestMethod
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object RequestExecutor {

    fun execute(request: Request): Response<String> {
        val form = request.params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val get = request.method == RequestMethod.GET
        val url = if (get && form.isNotEmpty()) request.url + (if ('?' in request.url) "&" else "?") + form else request.url
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = request.method.name
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (!get) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            connection.disconnect()
            Response(code, body, null)
        } catch (e: IOException) {
            Response(-1, "", e)
        }
    }
}
