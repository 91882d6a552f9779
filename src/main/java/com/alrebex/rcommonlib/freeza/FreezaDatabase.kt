/*
 * Opens the SQLite file named by @Database and creates one table per listed entity on first open.
 */
package com.alrebex.rcommonlib.freeza

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.alrebex.rcommonlib.freeza.annotation.Database

open class FreezaDatabase {

    /**
     * Set only by open, so reading it before open throws.
     */
    internal lateinit var helper: SQLiteOpenHelper

    internal fun open(context: Context, database: Database) {
        // The EntityTable instances built once here are reused by both callbacks.
        val tables = database.entities.map { EntityTable(it.java) }
        helper = object : SQLiteOpenHelper(context, database.name, null, database.version) {
            override fun onCreate(db: SQLiteDatabase) {
                tables.forEach { db.execSQL(it.createSql()) }
            }

            // Any version change drops every listed table and recreates it empty, so all stored
            // settings, templates and offers are lost.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                tables.forEach { db.execSQL("DROP TABLE IF EXISTS ${it.name}") }
                onCreate(db)
            }
        }
    }
}
