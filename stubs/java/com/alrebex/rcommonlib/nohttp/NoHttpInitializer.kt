// Stand-in for the SDK's repackaged NoHttp library (not served by any registry): its initializer.
// It keeps the application context; the requests of this stand-in need nothing more.
package com.alrebex.rcommonlib.nohttp

import android.content.Context

object NoHttpInitializer {

    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
