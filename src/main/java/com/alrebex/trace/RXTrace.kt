/*
 * Process-wide entry point that holds the single ErrorReporter. init creates an ErrorReporterImpl
 * only on the first call; later calls log and return, so the first configuration stays. Whether
 * RXTrace counts as initialised is judged by the type of the held reporter, so setCustomData
 * before init only logs an error.
 */
package com.alrebex.trace

import android.app.Application
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.log.TraceLogger
import com.alrebex.trace.reporter.ErrorReporterImpl

object RXTrace {

    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        config: CoreConfiguration,
        checkReportsOnApplicationStart: Boolean = true
    ) {
        // Checked before logging or creating anything, so a repeated call leaves the existing
        // reporter and its configuration untouched.
        if (isInitialised())  {
            log.e(
                LOG_TAG,
                "RXTrace#init called more than once. This might have unexpected side effects."
                        + " Doing this outside of tests is discouraged."
            )
            return
        }

        log.i(
            LOG_TAG, "RXTrace is " + (if (config.enabled()) "enabled" else "disabled")
                    + " for " + application.packageName + ", initializing..."
        )

        // Assigning the reporter is what makes isInitialised true.
        errorReporter = ErrorReporterImpl(application, config, checkReportsOnApplicationStart)
    }

    @JvmField
    val LOG_TAG: String = RXTrace::class.java.simpleName

    @JvmField
    var log: TraceLogger = TraceLogger()

    @JvmField
    var DEV_LOGGING = false

    /**
     * True only for an ErrorReporterImpl; a null reporter fails the check.
     */
    fun isInitialised() = errorReporter is ErrorReporterImpl

    @JvmStatic
    var errorReporter: ErrorReporter? = null
        /**
         * Only init assigns the reporter.
         */
        private set

    fun setCustomData(key: String, value: String) {
        if (!isInitialised()) {
            log.e(LOG_TAG, "RXTrace#init has no called.")
            return
        }
        // The lookup result returned by the reporter is discarded.
        errorReporter?.setCustomData(key, value)
    }
}
