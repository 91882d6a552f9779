/*
 * Crash reporting settings: on or off, the sender factories, and the startup processors.
 */
package com.alrebex.trace.config

import com.alrebex.trace.plugins.PluginLoader
import com.alrebex.trace.sender.ReportSenderFactory

class CoreConfiguration(
    private val enabled: Boolean,
    val reportSenderFactories: List<ReportSenderFactory>,
    val plugins: PluginLoader
) {
    fun enabled(): Boolean = enabled
}
