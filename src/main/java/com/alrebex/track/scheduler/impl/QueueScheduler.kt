/*
 * Scheduler that stores each event and queues it; a thread started at construction takes events in
 * order and dispatches them, so persist does not wait for the send.
 */
package com.alrebex.track.scheduler.impl

import android.util.Log
import com.alrebex.track.event.Event
import com.alrebex.track.scheduler.Scheduler
import java.util.concurrent.LinkedBlockingDeque

class QueueScheduler: Scheduler() {

    private val queue by lazy {
        LinkedBlockingDeque<Event>()
    }

    init {
        Thread(Runnable { runConsumer() }).start()
    }

    override fun persist(pEvent: Event) {
        super.persist(pEvent)
        queue.put(pEvent)
    }

    /**
     * Dispatch the event as soon it placed into queue.
     */
    private fun runConsumer() {
        try {
            while (true) {
                // Blocks until an event arrives; an interruption ends the loop and the thread.
                val event = queue.take()
                dispatch(event)
            }
        } catch (e: InterruptedException) {
            Log.i("RXEvent", "taking from queue has been interrupted")
        }
    }

}
