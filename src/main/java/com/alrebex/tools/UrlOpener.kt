/*
 * Starts an ACTION_VIEW intent for the parsed URL in a new task. The callback form reports onStart
 * first, then onSucceed, or onFailed with a message naming the URL.
 */
package com.alrebex.tools

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a URL (web page, store link) in the app that handles it.
 */
object UrlOpener {

    interface BrowserCallback {
        fun onStart()
        fun onSucceed()
        fun onFailed(error: String)
    }

    /** False when no app could open it. */
    fun open(context: Context, url: String): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: Exception) {
        false
    }

    fun open(context: Context?, url: String, callback: BrowserCallback) {
        callback.onStart()
        // A null context counts as a failure, with no attempt to open.
        if (context != null && open(context, url)) callback.onSucceed() else callback.onFailed("cannot open $url")
    }
}
