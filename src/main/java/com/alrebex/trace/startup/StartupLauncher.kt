/*
 * Runs every enabled StartupProcessor plugin off the main thread, then starts the report scheduler
 * if reports were already waiting. launch() posts to the main looper, and that posted task starts
 * a new thread. So the processors run after launch() returns and never on the caller's thread. The
 * list of reports is read once, before any processor runs.
 */
package com.alrebex.trace.startup

import android.content.Context
import android.os.Handler
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.file.ReportFileStore
import com.alrebex.trace.scheduler.SchedulerStarter

/**
 * Executes setup within [StartupProcessor]s and starts the scheduler if needed.
 */
class StartupLauncher(
    private val context: Context,
    private val config: CoreConfiguration,
    private val schedulerStarter: SchedulerStarter,
) {

    private val reportFileStore = ReportFileStore(context)

    fun launch(isRXTraceEnabled: Boolean) {
        Handler(context.mainLooper).post {
            startInBackground(this, isRXTraceEnabled)
        }
    }

    companion object {

        private fun startInBackground(launcher: StartupLauncher, shouldStartScheduler: Boolean) {
            Thread {
                runStartupProcessors(launcher, shouldStartScheduler)
            }.start()
        }

        private fun runStartupProcessors(launcher: StartupLauncher, shouldStartScheduler: Boolean) {
            // List the existing reports before the startup processors run.
            val existingReports = launcher.reportFileStore.reportFiles()

            // Run startup processes.
            val plugins = launcher.config.plugins.enabledFor(launcher.config)
            for (plugin in plugins) {
                plugin.processStartup(launcher.context, launcher.config)
            }

            // Start the scheduler if there were reports waiting.
            if (shouldStartScheduler && existingReports.isNotEmpty()) {
                // This uses the list taken before the processors ran, so reports they moved or
                // renamed still start the scheduler.
                launcher.schedulerStarter.start(null)
            }
        }

    }

}
