package com.alrebex.track.sender

import com.alrebex.track.cache.repository.EventRepository
import com.alrebex.track.event.Event

abstract class EventSender {

    /**
     * Each subclass supplies its own destination URL; nothing in this base class calls it.
     */
    abstract fun getEndpoint(): String

    /**
     * Handles sending [event] to [url].
     *
     * Default behavior removes the event from local storage.
     * Subclasses can override this to implement custom handling.
     */
    open fun onSent(event: Event, url: String) {
        EventRepository.deleteEvent(event)
    }
}
