/*
 * Enabled defaults to true and the sender list starts empty. build() copies the sender list with
 * toList(), so adding senders afterwards leaves a built configuration unchanged. It always
 * installs ReportApprovalProcessor as the only startup processor.
 */
package com.alrebex.trace.config

import com.alrebex.trace.plugins.PluginLoader
import com.alrebex.trace.sender.ReportSenderFactory
import com.alrebex.trace.startup.ReportApprovalProcessor

/**
 * Builds a [CoreConfiguration]; at each start it approves the reports left by the last run.
 */
class CoreConfigurationBuilder {

    private var enabled = true
    private val senderFactories = ArrayList<ReportSenderFactory>()

    fun enable(enabled: Boolean) = apply { this.enabled = enabled }

    fun addReportSender(factory: ReportSenderFactory) = apply { senderFactories.add(factory) }

    fun build() = CoreConfiguration(enabled, senderFactories.toList(), PluginLoader(listOf(ReportApprovalProcessor())))
}
