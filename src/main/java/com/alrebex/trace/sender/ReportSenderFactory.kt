/*
 * Creates a sender for each send pass, and as a Plugin it can be turned off by the configuration.
 */
package com.alrebex.trace.sender

import android.content.Context
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.plugins.Plugin

interface ReportSenderFactory : Plugin {
    fun create(context: Context, config: CoreConfiguration): ReportSender
}
