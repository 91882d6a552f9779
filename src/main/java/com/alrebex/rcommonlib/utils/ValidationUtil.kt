/*
 * Runs a block only when the condition is true, inlined at each call site.
 */
package com.alrebex.rcommonlib.utils

object ValidationUtil {

    inline fun runIf(condition: Boolean, block: () -> Unit) {
        if (condition) block()
    }
}
