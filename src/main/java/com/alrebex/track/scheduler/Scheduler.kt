/*
 * Base scheduler: persist only stores events, and subclasses choose when dispatch hands them to
 * the sender set through setSender.
 */
package com.alrebex.track.scheduler

import com.alrebex.track.event.Event
import com.alrebex.track.sender.EventSender
import com.alrebex.track.cache.repository.EventRepository

open class Scheduler {

    private var sender: EventSender? = null

    fun setSender(pSender: EventSender) {
        sender = pSender
    }

    /**
     * Persist event into the database.
     */
    open fun persist(pEvent: Event) {
        EventRepository.insertEvent(pEvent)
    }

    /**
     * Dispatch event to [sender].
     */
    protected fun dispatch(pEvent: Event) {
        // Read once so the null check and both calls see the same sender; with none set, nothing
        // is sent.
        val currentSender = sender
        currentSender?.onSent(pEvent, currentSender.getEndpoint() ?: "")
    }

}
