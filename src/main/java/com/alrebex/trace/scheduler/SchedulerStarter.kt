/*
 * start() can first move one file into the approved directory, then it spawns a thread that sends
 * all approved reports. Sending is synchronized on this object, so passes started on the same
 * instance run one after another. A file is deleted only after every sender has taken it.
 */
package com.alrebex.trace.scheduler

import android.content.Context
import com.alrebex.trace.RXTrace
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.data.CrashReportData
import com.alrebex.trace.file.ReportFileStore
import java.io.File

/**
 * Sends the approved reports on a background thread through the configured senders, deleting each
 * one once sent; a report that fails stays for the next start.
 */
class SchedulerStarter(private val context: Context, private val config: CoreConfiguration) {

    private val fileStore = ReportFileStore(context)

    fun start(report: File?) {
        report?.renameTo(File(fileStore.approvedDir(), report.name))
        Thread { sendApprovedReports() }.start()
    }

    @Synchronized
    private fun sendApprovedReports() {
        // Senders are rebuilt on each pass, only from the factories whose enabled() accepts the
        // configuration.
        val senders = config.reportSenderFactories.filter { it.enabled(config) }.map { it.create(context, config) }
        for (file in fileStore.approvedReports()) {
            try {
                val data = CrashReportData(file.readText())
                senders.forEach { it.send(context, data) }
                file.delete()
            } catch (e: Exception) {
                RXTrace.log.e(RXTrace.LOG_TAG, "Could not send report ${file.name}: $e")
            }
        }
    }
}
