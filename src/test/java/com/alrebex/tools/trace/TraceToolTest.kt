/*
 * Drives one uncaught-exception report through two starts of TraceTool against a
 * RecordingHttpServer. On the first start the crash handler writes a single report file to
 * ReportFileStore and sends nothing. The second start sends that report, with the custom version
 * attached, and then leaves no stored or approved report behind.
 */
package com.alrebex.tools.trace

import android.os.Looper
import com.alrebex.trace.RXTrace
import com.alrebex.trace.file.ReportFileStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.RecordingHttpServer

@RunWith(RobolectricTestRunner::class)
class TraceToolTest {

    @Test
    fun uncaughtExceptionIsWrittenThenApprovedAndSentAtNextStart() {
        val app = RuntimeEnvironment.getApplication()
        val server = RecordingHttpServer()
        // Points report uploads at the local server; this is set before TraceTool.init.
        System.setProperty("rx.server", server.url())
        // The runtime's own handler, which ends the process on a device.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try {
            // RXTrace is a process singleton: an earlier test class may have started it already
            RXTrace::class.java.getDeclaredField("errorReporter").apply { isAccessible = true }.set(null, null)
            TraceTool.init(app)
            // The value stored under VERSION_KEY comes back as the report's sdkversion parameter.
            TraceTool.setCustomData(ReportParamsBuilder.VERSION_KEY, "9.9")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(500) // lets the first start finish its (empty) report check
            // The crash runs on its own thread, and join waits until the installed handler has
            // handled it and written the report file.
            Thread { throw IllegalStateException("boom") }.apply { start(); join() }
            val store = ReportFileStore(app)
            // Exactly one file and no request shows that the crash was only written, not sent.
            assertEquals(1, store.reportFiles().size)
            assertTrue(server.requests().isEmpty())

            // The next start approves the report and sends it.
            RXTrace::class.java.getDeclaredField("errorReporter").apply { isAccessible = true }.set(null, null)
            TraceTool.init(app)
            shadowOf(Looper.getMainLooper()).idle()
            val report = server.await(0, 5000)!!
            assertTrue(report.params["message"]!!.contains("boom"))
            assertEquals("9.9", report.params["sdkversion"])
            val end = System.currentTimeMillis() + 5000
            // Files are removed in the background after sending, so the test polls for up to 5 s
            // until both lists are empty.
            while ((store.reportFiles() + store.approvedReports()).isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
            assertTrue((store.reportFiles() + store.approvedReports()).isEmpty())
        } finally {
            // Restores the runtime default so that later tests do not run with the no-op handler.
            Thread.setDefaultUncaughtExceptionHandler(null)
            server.stop()
        }
    }
}
