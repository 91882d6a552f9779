/*
 * The default enabled() returns true, so a plugin stays on unless it overrides that.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.config.CoreConfiguration

/**
 * A part of the crash reporter that a configuration may turn off.
 */
interface Plugin {
    fun enabled(config: CoreConfiguration): Boolean = true
}
