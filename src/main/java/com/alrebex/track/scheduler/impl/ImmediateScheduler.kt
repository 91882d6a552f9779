/*
 * Scheduler that stores each event and then sends it at once, on the caller's thread.
 */
package com.alrebex.track.scheduler.impl

import com.alrebex.track.event.Event
import com.alrebex.track.scheduler.Scheduler

class ImmediateScheduler: Scheduler() {

    override fun persist(pEvent: Event) {
        super.persist(pEvent)
        dispatch(pEvent)
    }

}
