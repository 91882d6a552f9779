/*
 * Runtime-visible class annotation naming the database table that the class maps to.
 */
package com.alrebex.rcommonlib.freeza.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Entity(val tableName: String)
