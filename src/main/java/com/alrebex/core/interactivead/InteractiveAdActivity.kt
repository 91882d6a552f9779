/*
 * Hosts one interactive ad. It builds a WebView, loads the URL that InteractiveAdLauncher passed,
 * and forwards both page-load events and the page's JavaScript calls to the listener the launcher
 * stored. The listener is read once, when the activity is constructed, so a later launch changes
 * it only for activities created after that launch. Ending the page, by the script's close call or
 * by the user leaving, finishes the activity, and onDestroy then reports onAdClosed.
 */
package com.alrebex.core.interactivead

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alrebex.core.interactivead.listener.InteractiveAdListener

/**
 * Shows an interactive ad's H5 page. The page's script calls the listener through the object
 * "RXInteractive"; leaving the page closes the ad.
 */
class InteractiveAdActivity : Activity() {

    /**
     * Copied from the launcher's shared field when the activity is constructed. If no launch set
     * one, it is null and every callback is skipped.
     */
    private val listener: InteractiveAdListener? = InteractiveAdLauncher.listener

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        // Added before loadUrl, so the object already exists when the loaded page's scripts run.
        webView.addJavascriptInterface(PageBridge(), "RXInteractive")
        webView.webViewClient = object : WebViewClient() {
            // Each page start, including later navigations, reports both the WebView start and the
            // H5 load start.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onWebViewStart()
                listener?.onH5PageLoadStart()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onWebViewLoadedSuccess(url)
                listener?.onH5PageLoadSuccess()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Failures of images, scripts and other subresources are ignored; only a failure
                // of the main page is reported.
                if (request?.isForMainFrame != true) return
                // request is non-null here, because the check above returned otherwise. A missing
                // error gives code 0 and a null description.
                listener?.onWebViewLoadedFailure(request.url.toString(), error?.errorCode ?: 0, error?.description?.toString())
                listener?.onH5PageLoadFailed(error?.description?.toString())
            }
        }
        webView.loadUrl(intent.getStringExtra("url") ?: "")
        // Reported as soon as loading begins, before the page has loaded or failed.
        listener?.onInteractiveShowSuccess()
    }

    override fun onDestroy() {
        // Runs for every way the activity ends, so onAdClosed is reported exactly once per
        // activity.
        listener?.onAdClosed()
        super.onDestroy()
    }

    /**
     * WebView calls JavascriptInterface methods on a background thread, so the listener calls made
     * from here do not arrive on the main thread.
     */
    private inner class PageBridge {
        @JavascriptInterface
        fun onAdSelected(pageindexid: String?, packagename: String?, jumpurl: String?, jumptyp: Int, pDpUrl: String, pOfferId: String, pIconUrl: String) {
            listener?.onAdSelected(pageindexid, packagename, jumpurl, jumptyp, pDpUrl, pOfferId, pIconUrl)
        }

        @JavascriptInterface
        fun onAdSelectShowSuccess(showMode: Int) { listener?.onAdSelectShowSuccess(showMode) }

        @JavascriptInterface
        fun onJump2OutSideBrowser(pageindexid: String?, packagename: String?, jumpurl: String?, jumptyp: Int) {
            listener?.onJump2OutSideBrowser(pageindexid, packagename, jumpurl, jumptyp)
        }

        @JavascriptInterface
        fun onClickInteractive() { listener?.onClickInteractive() }

        @JavascriptInterface
        fun onRewarded() { listener?.onRewarded() }

        @JavascriptInterface
        fun onProgress(progress: Int) { listener?.onProgress(progress) }

        /**
         * finish leads to onDestroy, which reports the close.
         */
        @JavascriptInterface
        fun close() { finish() }
    }
}
