package com.alrebex.rcommonlib.freeza.annotation

/**
 * Maps a field to a column. Fields without it are not stored.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ColumnInfo(val name: String)
