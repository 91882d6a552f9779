/*
 * Both directories are private app directories, and getDir creates them on first use. Listing
 * returns only files with the stack-trace suffix, sorted by name. That puts them in write order,
 * because ErrorReporterImpl starts each name with the millisecond time.
 */
package com.alrebex.trace.file

import android.content.Context
import com.alrebex.trace.TraceConstants
import java.io.File

/**
 * The report files: those written by a crash wait in the reports directory until a start approves
 * them into the approved directory, from where they are sent.
 */
class ReportFileStore(context: Context) {

    private val reportsDir = context.getDir("rxtrace-unapproved", Context.MODE_PRIVATE)
    private val approvedDir = context.getDir("rxtrace-approved", Context.MODE_PRIVATE)

    fun reportsDir(): File = reportsDir

    fun reportFiles(): List<File> = list(reportsDir)

    fun approvedDir(): File = approvedDir

    fun approvedReports(): List<File> = list(approvedDir)

    private fun list(dir: File): List<File> =
        dir.listFiles { file -> file.name.endsWith(TraceConstants.STACKTRACE_SUFFIX) }?.sortedBy { it.name } ?: emptyList()
}
