/*
 * Thin layer over the base DAO that reads, inserts and deletes Event rows, with the delete keyed
 * on the event's id.
 */
package com.alrebex.track.cache.dao

import com.alrebex.rcommonlib.freeza.FreezaDatabase
import com.alrebex.rcommonlib.freeza.annotation.Parameter
import com.alrebex.rcommonlib.freeza.BaseDao
import com.alrebex.track.event.Event

class EventDao(db: FreezaDatabase): BaseDao(db) {

    fun getAllEvent(): List<Event> {
        return select(Event::class.java, null, null, null, null)
    }

    fun getEvent(pSize: Int): List<Event> {
        return select(Event::class.java, null, null, null, pSize)
    }

    fun insertEvent(pEvent: Event) {
        insert(pEvent)
    }

    fun deleteEventById(pEvent: Event, @Parameter(columnName = "id") pId: String = pEvent.getId()): Boolean {
        // True only when at least one row was removed, so an unknown id gives false.
        return  delete(Event::class.java, { arrayOf<Any>(pId) }, null) > 0
    }
}
