package com.alrebex.trace.startup

import android.content.Context
import com.alrebex.trace.config.CoreConfiguration
import com.alrebex.trace.plugins.Plugin

/**
 * Something that wants to run during startup.
 */
interface StartupProcessor : Plugin {

    /**
     * Called once when a new instance of [StartupLauncher] is launching.
     * Executed on a BACKGROUND THREAD.
     */
    fun processStartup(context: Context, config: CoreConfiguration)

}
