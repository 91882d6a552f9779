/*
 * Shared object that takes its DAO from the database instance once, when first used, and forwards
 * each call to it.
 */
package com.alrebex.track.cache.repository

import com.alrebex.track.cache.RXEventDataBase
import com.alrebex.track.cache.dao.EventDao
import com.alrebex.track.event.Event

object EventRepository {

    private val dao: EventDao = RXEventDataBase.instance.getRXEventDao()

    fun getAllEvents(): List<Event> {
        return dao.getAllEvent()
    }

    /**
     * Without an argument, asks for a size of 1.
     */
    fun getEvent(pSize: Int = 1): List<Event> {
        return dao.getEvent(pSize)
    }

    fun insertEvent(pEvent: Event) {
        dao.insertEvent(pEvent)
    }

    fun deleteEvent(pEvent: Event): Boolean {
        return dao.deleteEventById(pEvent)
    }

}
