/*
 * Keeps only the processors whose enabled() accepts the given configuration, in their original
 * order.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.startup.StartupProcessor

/**
 * The startup processors of a configuration.
 */
class PluginLoader(private val processors: List<StartupProcessor>) {

    fun enabledFor(config: CoreConfiguration): List<StartupProcessor> = processors.filter { it.enabled(config) }
}
