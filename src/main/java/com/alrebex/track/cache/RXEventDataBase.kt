/*
 * Declares the event database, with Event as its only entity, and hands out EventDao objects bound
 * to it.
 */
package com.alrebex.track.cache

import com.alrebex.rcommonlib.freeza.Freeza
import com.alrebex.rcommonlib.freeza.FreezaDatabase
import com.alrebex.rcommonlib.freeza.annotation.Database
import com.alrebex.track.EventTracker
import com.alrebex.track.cache.dao.EventDao
import com.alrebex.track.event.Event

@Database(entities = [Event::class], version = 1, name = "rxsdk_event.db")
class RXEventDataBase: FreezaDatabase() {

    fun getRXEventDao(): EventDao = EventDao(this)

    companion object {
        val instance: RXEventDataBase = DatabaseHolder.database
    }

    private object DatabaseHolder {
        /**
         * Runs once, on first use of the class. EventTracker.init() must come first, or the
         * lateinit context read or the !! throws.
         */
        val database: RXEventDataBase = Freeza.DatabaseBuilder(EventTracker.getInstance().getContext()!!).build(RXEventDataBase::class.java)
    }


}
