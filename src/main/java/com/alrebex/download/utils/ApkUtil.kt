/*
 * Hands a downloaded APK to the system installer.
 */
package com.alrebex.download.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ApkUtil {

    /** Asks the package installer to install the APK, shared through the SDK's file provider. */
    fun installApk(context: Context, path: String) {
        // The authority is the app's package name plus .rx.fileprovider, so a provider with that
        // authority must be declared or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".rx.fileprovider", File(path))
        // The read grant lets the installer open the content URI; NEW_TASK allows a non-activity
        // context.
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
