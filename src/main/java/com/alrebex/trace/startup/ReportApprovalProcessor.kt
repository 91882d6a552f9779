/*
 * Moves every file listed by ReportFileStore.reportFiles() into the store's approved directory at
 * startup, keeping each file's name. A failed rename is logged, and that file stays where it was.
 */
package com.alrebex.trace.startup

import android.content.Context
import com.alrebex.trace.RXTrace
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.file.ReportFileStore
import java.io.File

class ReportApprovalProcessor: StartupProcessor {

    override fun processStartup(context: Context, config: CoreConfiguration) {
        val fileStore = ReportFileStore(context)

        // Mark as approved files that were there.
        for (report in fileStore.reportFiles()) {
            if (RXTrace.DEV_LOGGING) {
                RXTrace.log.i(RXTrace.LOG_TAG, "Startup mark ${report.name} as approved.")
            }

            // The target has the same name under approvedDir(), so a report keeps its file name
            // after approval.
            val approvedFile = File(fileStore.approvedDir(), report.name)
            if (!report.renameTo(approvedFile)) {
                RXTrace.log.e(RXTrace.LOG_TAG, "Startup could not rename approved report from $report to $approvedFile")
            }
        }
    }

}
