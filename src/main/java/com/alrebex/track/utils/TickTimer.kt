package com.alrebex.track.utils

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * A simple timer based on a background thread and a Looper.
 *
 * Implements logic similar to [java.util.Timer] using [android.os.Handler]
 * and [android.os.Looper].
 */
class TickTimer(private val listener: TickListener) {
    interface TickListener {
        fun onTick()
    }

    private var running = false
    private val intervalMs = 1_000L
    private var handler: Handler? = null
    private val tickRunnable = object : Runnable {
        override fun run() {
            listener.onTick()
            // Reposting itself makes ticks repeat every intervalMs until stop() quits this thread's
            // looper; a thread that stop() has let go reposts nothing.
            synchronized(this@TickTimer) {
                if (thread === Thread.currentThread()) handler?.postDelayed(this, intervalMs)
            }
        }
    }
    private var thread: Thread? = null

    private fun runLooper() {
        Looper.prepare()
        synchronized(this) {
            // stop() came before this thread got here: it ends without looping.
            if (thread !== Thread.currentThread()) return
            // Handler binds to this thread's Looper, so onTick runs on the background thread, not
            // the caller's.
            handler = Handler()
            handler?.postDelayed(tickRunnable, intervalMs)
        }
        Looper.loop()
    }

    @Synchronized
    fun start() {
        if (running) return
        Log.i("RXEvent","start tick")
        running = true
        thread = Thread { runLooper() }.apply { start() }
    }

    @Synchronized
    fun stop() {
        running = false
        thread = null
        handler?.looper?.quit()
        handler = null
    }
}
