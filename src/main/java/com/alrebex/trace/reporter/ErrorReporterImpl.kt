/*
 * When enabled, it installs itself as the default uncaught-exception handler at construction,
 * keeping the handler it replaces. A crash writes a report into the unapproved directory and then
 * passes the crash on. On the next start, StartupLauncher, which gets this schedulerStarter, takes
 * over those files. reportException() instead writes straight into the approved directory and
 * sends at once. Custom data lives in a concurrent map and is copied into each report.
 */
package com.alrebex.trace.reporter

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.alrebex.rcommonlib.utils.DeviceUtils
import com.alrebex.trace.ErrorReporter
import com.alrebex.trace.ReportField
import com.alrebex.trace.TraceConstants
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.data.CrashReportData
import com.alrebex.trace.file.ReportFileStore
import com.alrebex.trace.scheduler.SchedulerStarter
import com.alrebex.trace.startup.StartupLauncher
import com.alrebex.trace.util.ProcessTerminator
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Catches uncaught exceptions when enabled: each is written as a report, approved and sent at the
 * next start, and then handed to the handler that was there before (or the process ends).
 */
class ErrorReporterImpl(
    private val context: Application,
    private val config: CoreConfiguration,
    checkReportsOnApplicationStart: Boolean
) : ErrorReporter, Thread.UncaughtExceptionHandler {

    private val customData = ConcurrentHashMap<String, String>()
    private val fileStore = ReportFileStore(context)
    private val schedulerStarter = SchedulerStarter(context, config)
    /**
     * Property initializers run before the init block, so this captures the earlier handler, not
     * this object; otherwise a crash would call itself endlessly.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        if (config.enabled()) {
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
        if (checkReportsOnApplicationStart) {
            // Runs whenever requested, even with reporting disabled; the enabled flag is passed on
            // to the launcher.
            StartupLauncher(context, config, schedulerStarter).launch(config.enabled())
        }
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        write(fileStore.reportsDir(), e)
        // With no earlier handler, ProcessTerminator ends the process; otherwise the earlier
        // handler decides what happens next.
        defaultHandler?.uncaughtException(thread, e) ?: ProcessTerminator(context, config).terminate()
    }

    /** Writes a report of a caught exception and sends it now. */
    override fun reportException(e: Throwable?) {
        write(fileStore.approvedDir(), e)
        // The null file means nothing is moved; start() just sends every approved report, this one
        // included.
        schedulerStarter.start(null)
    }

    override fun setCustomData(key: String, value: String): String? = customData.put(key, value)

    override fun removeCustomData(key: String): String? = customData.remove(key)

    override fun getCustomData(key: String): String? = customData[key]

    override fun clear() = customData.clear()

    private fun write(dir: File, e: Throwable?) {
        // A time of 1234 gives 1234-<random uuid> plus the suffix: the time comes first for
        // ordering, and the UUID keeps two reports in the same millisecond apart.
        val name = "${System.currentTimeMillis()}-${UUID.randomUUID()}${TraceConstants.STACKTRACE_SUFFIX}"
        File(dir, name).writeText(buildReport(e).toJSON())
    }

    private fun buildReport(e: Throwable?): CrashReportData {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val metrics = context.resources.displayMetrics
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return CrashReportData().apply {
            put(ReportField.STACK_TRACE, e?.stackTraceToString() ?: "")
            // The JSONObject is built from the map at write time, so later custom-data changes do
            // not reach this report.
            put(ReportField.CUSTOM_DATA, JSONObject(customData as Map<*, *>))
            put(ReportField.APP_VERSION_NAME, packageInfo.versionName)
            put(ReportField.APP_VERSION_CODE, packageInfo.versionCode)
            put(ReportField.APP_NAME, context.applicationInfo.loadLabel(context.packageManager).toString())
            put(ReportField.BRAND, Build.BRAND)
            put(ReportField.PHONE_MODEL, Build.MODEL)
            put(ReportField.DISPLAY, "${metrics.widthPixels}x${metrics.heightPixels}")
            put(ReportField.DIRECTION, context.resources.configuration.orientation)
            put(ReportField.USER_ID, DeviceUtils.getAdid(context))
            // Empty when there is no active network.
            put(ReportField.NETWORK, connectivity.activeNetworkInfo?.typeName ?: "")
            put(ReportField.LANGUAGE, Locale.getDefault().language)
            put(ReportField.TIMEZONE, TimeZone.getDefault().id)
            // http.agent is the system property for the default HTTP user agent; the field is
            // empty when it is unset.
            put(ReportField.USER_AGENT, System.getProperty("http.agent") ?: "")
        }
    }
}
