/*
 * Adds raw WebView load events, including the failing URL and error code, to the shared ad
 * interaction callbacks.
 */
package com.alrebex.core.interactivead.listener

import com.alrebex.click.listener.AdInteractionListener

/**
 * The interactive (H5) page's callbacks: those of its script, and those of its WebView.
 */
interface InteractiveAdListener : AdInteractionListener {

    fun onWebViewStart()

    fun onWebViewLoadedSuccess(url: String?)

    /**
     * httpcode carries the WebView's error code, or 0 when none is known.
     */
    fun onWebViewLoadedFailure(url: String?, httpcode: Int, error: String?)
}
