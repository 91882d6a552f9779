/*
 * Entry point that creates a FreezaDatabase subclass by reflection and opens it.
 */
package com.alrebex.rcommonlib.freeza

import android.content.Context
import com.alrebex.rcommonlib.freeza.annotation.Database

object Freeza {

    class DatabaseBuilder(private val context: Context) {

        /**
         * Creates the database class and opens the SQLite file its [Database] annotation names.
         */
        fun <T : FreezaDatabase> build(clazz: Class<T>): T {
            // Requires a no-argument constructor, which RXAdDataBase has.
            val database = clazz.getDeclaredConstructor().newInstance()
            // Throws if the class lacks @Database.
            database.open(context, clazz.getAnnotation(Database::class.java)!!)
            return database
        }
    }
}
