package com.alrebex.rcommonlib.freeza.annotation

import kotlin.reflect.KClass

/**
 * Names the database file, its version and the entity classes that get a table each.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Database(val entities: Array<KClass<*>>, val version: Int, val name: String)
