/*
 * Callbacks of a single download, each tagged with the caller's what number, so that one listener
 * can follow several downloads.
 */
package com.alrebex.download.listener

interface RDownloadListener {
    fun onStart(what: Int, isResume: Boolean, downloadedSize: Long, fileSize: Long)
    /**
     * From RDownloadManager, progress is a percentage from 0 to 100, or 0 when the size is
     * unknown, and speed is in bytes per second.
     */
    fun onProgress(what: Int, progress: Int, downloadedSize: Long, speed: Long)
    fun onFinish(what: Int, filePath: String?)
    fun onCancel(what: Int)
    fun onDownloadError(what: Int, exception: Exception?)
}
