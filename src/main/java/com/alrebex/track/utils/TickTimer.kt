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
    private lateinit var handler: Handler
    private val tickRunnable = object : Runnable {
        override fun run() {
            listener.onTick()
            // Reposting itself makes ticks repeat every intervalMs until stop() removes the
            // callback.
            handler.postDelayed(this, intervalMs)
        }
    }
    private val thread = Thread { runLooper() }

    private fun runLooper() {
        Looper.prepare()
        // Handler binds to this thread's Looper, so onTick runs on the background thread, not the
        // caller's.
        handler = Handler()
        handler.postDelayed(tickRunnable, intervalMs)
        Looper.loop()
    }

    fun start() {
        if (running) return
        Log.i("RXEvent","start tick")
        running = true
        thread.start()
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tickRunnable)
    }
}
