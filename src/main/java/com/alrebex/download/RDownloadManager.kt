/*
 * Fetches an APK over HTTP into filesDir/rx_download, naming the file by the caller's what number,
 * and reports progress to a listener. It also checks whether a package is installed, reads an
 * APK's package name and starts an app. One shared instance serves all callers and keeps no state
 * between calls.
 */
package com.alrebex.download

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.alrebex.download.listener.RDownloadListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads an ad's APK into the app's files (rx_download/), and tells and opens installed apps.
 */
class RDownloadManager private constructor() {

    companion object {
        private val instance = RDownloadManager()

        fun getInstance(context: Context) = instance
    }

    /**
     * The NameNotFoundException is the only sign that the package is absent; any other exception
     * propagates.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Downloads on the calling thread, following redirects, and reports to the listener; an HTTP
     * error code is a download error.
     */
    fun downloadFromClickUrl(context: Context, what: Int, url: String, listener: RDownloadListener) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Reading responseCode sends the request. A reply outside 2xx skips onStart and goes
            // straight to onDownloadError.
            if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode} for $url")
            // -1 when the server sends no length, which makes every reported progress 0.
            val size = connection.contentLengthLong
            // A second download with the same what overwrites the earlier file.
            val file = File(context.filesDir, "rx_download/$what.apk").apply { parentFile!!.mkdirs() }
            listener.onStart(what, false, 0, size)
            var done = 0L
            val start = System.currentTimeMillis()
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // The added 1 ms keeps the division valid on a chunk read in the first
                        // millisecond. For example, 819,200 bytes after 999 ms gives 819,200 bytes
                        // per second.
                        val speed = done * 1000 / (System.currentTimeMillis() - start + 1)
                        // With size 1,000,000 and done 250,000, progress is 25.
                        listener.onProgress(what, if (size > 0) (done * 100 / size).toInt() else 0, done, speed)
                    }
                }
            }
            listener.onFinish(what, file.path)
        } catch (e: Exception) {
            // Every failure ends here, including a malformed URL or a failed write, and a partly
            // written file stays on disk.
            listener.onDownloadError(what, e)
        }
    }

    /** The package name inside the APK, null when it can't be read. */
    fun getApkPackageName(context: Context, filePath: String?): String? =
        filePath?.let { context.packageManager.getPackageArchiveInfo(it, 0)?.packageName }

    fun launchAPP(context: Context, packageName: String?) {
        // Does nothing when the package is null or has no launch activity.
        packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
