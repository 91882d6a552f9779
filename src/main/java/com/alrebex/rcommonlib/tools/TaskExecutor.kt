/*
 * Hands each task to RXThreadPool, so tasks run on the pool's threads and not the caller's.
 */
package com.alrebex.rcommonlib.tools

/**
 * Runs a task off the calling thread, on the SDK's pool.
 */
object TaskExecutor {

    fun execute(task: () -> Unit) {
        RXThreadPool.executeAction(task)
    }
}
