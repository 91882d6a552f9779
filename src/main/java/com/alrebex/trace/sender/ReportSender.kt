/*
 * A destination for reports. Both send forms default to doing nothing, and the extras form
 * forwards to the plain one, so an implementer overrides just one of them.
 */
package com.alrebex.trace.sender

import android.content.Context
import android.os.Bundle
import com.alrebex.trace.data.CrashReportData

interface ReportSender {

    @Throws(ReportSenderException::class)
    fun send(context: Context, errorContent: CrashReportData) {
    }

    @Throws(ReportSenderException::class)
    fun send(context: Context, errorContent: CrashReportData, extras: Bundle) {
        send(context, errorContent)
    }
}
