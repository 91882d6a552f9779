/*
 * Looks up Settings.Secure.ANDROID_ID through the context's content resolver; ErrorReporterImpl
 * stores the result as a crash report's user id.
 */
package com.alrebex.rcommonlib.utils

import android.content.Context
import android.provider.Settings

object DeviceUtils {

    /**
     * The device's Android id, "" when there is no context or no id.
     */
    fun getAdid(context: Context?): String =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""
}
