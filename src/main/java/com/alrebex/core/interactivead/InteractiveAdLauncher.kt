/*
 * The listener reaches the activity through a shared field rather than the intent, because a
 * listener object cannot travel in intent extras.
 */
package com.alrebex.core.interactivead

import android.content.Context
import android.content.Intent
import com.alrebex.SdkHolder
import com.alrebex.core.interactivead.listener.InteractiveAdListener

/**
 * Opens an interactive ad's H5 page in InteractiveAdActivity; the page reports to the listener.
 */
object InteractiveAdLauncher {

    internal var listener: InteractiveAdListener? = null

    fun launch(context: Context?, unitId: String, url: String, listener: InteractiveAdListener) {
        // Set before starting, so that the new activity reads this listener when it is built; a
        // second launch replaces it.
        this.listener = listener
        val ctx = context ?: SdkHolder.getInstance().context
        try {
            // NEW_TASK is required because ctx may be the application context rather than an
            // activity.
            ctx.startActivity(Intent(ctx, InteractiveAdActivity::class.java).putExtra("unit_id", unitId)
                .putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // Only a failed start is reported here; a successful show is reported by the activity.
            listener.onInteractiveShowFailed(e.message)
        }
    }
}
