/*
 * Holds one click's inputs, and in ClickResult the mutable outcome that click handlers fill in and
 * hand to listeners.
 */
package com.alrebex.click2.bean

import android.content.Context
import com.alrebex.bean.AdInfo
import java.net.HttpURLConnection

interface ClickInfo {

    /**
     * ClickController rejects clicks where this is null, and BaseClickHandler reads it with !!.
     */
    val adInfo: AdInfo?

    val ua: String?

    val applicationContext: Context?

    val otherContent: String?

    class ClickResult(var targetUrl: String,
                      var lastHttpCode: Int = HttpURLConnection.HTTP_OK,
                      var htmlContent: String = "",
                      var jump302TimesTimeout: Boolean = false) {

        var errorMessage: String? = null

    }

}
