/*
 * Base for ad units: it tracks a request state and one reusable timeout posted to the main looper.
 */
package com.alrebex.core

import android.os.Handler
import android.os.Looper

/**
 * An ad unit's request state (0 idle, 1 succeeded, 2 failed, 3 requesting) and its load timer,
 * which calls onTimeout on the main thread.
 */
abstract class AdUnit(unitId: String) {

    /**
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    @Volatile
    private var requestState = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so cancelTimeout removes every pending post of it; calling
     * startTimeout twice posts it twice.
     */
    private val timeout = Runnable { onTimeout() }

    fun getRequestState(): Int = requestState

    open fun updateState(state: Int) {
        requestState = state
    }

    fun startTimeout(ms: Long) {
        handler.postDelayed(timeout, ms)
    }

    fun cancelTimeout() {
        handler.removeCallbacks(timeout)
    }

    open fun onTimeout() {
    }
}
