/*
 * Scheduler that stores events and sends them in batches. It flushes when the pending count
 * reaches countLimit, or when timePacing timer ticks have passed since the last flush. flush reads
 * stored events back from the repository and dispatches them.
 */
package com.alrebex.track.scheduler.impl

import com.alrebex.track.cache.repository.EventRepository
import com.alrebex.track.event.Event
import com.alrebex.track.scheduler.Scheduler
import com.alrebex.track.utils.TickTimer
import java.util.concurrent.atomic.AtomicInteger

class PacedScheduler(mTimePacing: Int = -1,
                     mCountLimit: Int = -1): Scheduler() {

    private var tickCount = 0
    private val timePacing = mTimePacing
    private val countLimit = mCountLimit
    private val pendingCount = AtomicInteger(0)
    private val timer = TickTimer(object : TickTimer.TickListener {
        override fun onTick() {
            tickCount ++
            if (tickCount == timePacing) {
                flush()
            }
        }
    })

    init {
        // Start timer when time-pacing is set.
        if (mTimePacing > 0) {
            timer.start()
        }
    }

    override fun persist(pEvent: Event) {
        super.persist(pEvent)

        // With the default countLimit of -1 this check is true for every event, so each persist
        // flushes; with countLimit 3, the third pending event triggers the flush.
        if (pendingCount.incrementAndGet() >= countLimit) {
            flush()
        }
    }

    /**
     * Dispatch cached events to sender, all of them when [pNum] is not positive.
     */
    @Synchronized
    fun flush(pNum: Int = -1) {
        tickCount = 0
        val events = if (pNum <= 0) {
            EventRepository.getAllEvents()
        } else {
            EventRepository.getEvent(pNum)
        }
        pendingCount.addAndGet(-events.size)
        events.forEach { event ->
            dispatch(event)
        }

    }

}
