/*
 * Ends the current process by killing its own pid, then calls System.exit(10) as a fallback. It
 * throws if exit ever returns, so killProcess never completes normally.
 */
package com.alrebex.trace.util

import android.content.Context
import android.os.Process
import com.alrebex.trace.config.CoreConfiguration

class ProcessTerminator(private val context: Context, private val config: CoreConfiguration) {

    fun terminate() = killProcess()

    fun killProcess() {
        Process.killProcess(Process.myPid())
        System.exit(10) //A non-zero code (10) indicates abnormal termination
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

}
