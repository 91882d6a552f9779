/*
 * Runs every action on one shared cached pool, which creates threads as needed and reuses idle
 * ones.
 */
package com.alrebex.rcommonlib.tools

import java.util.concurrent.Executors

object RXThreadPool {

    private val pool = Executors.newCachedThreadPool()

    fun executeAction(action: () -> Unit) {
        pool.execute(action)
    }
}
