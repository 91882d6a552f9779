/*
 * Derives the table name, the CREATE statement and the row mapping from an entity class's
 * annotations. The column list is built once per instance by walking the class and its
 * superclasses, so OfferNativeIcon gets all of OfferBase's columns. createSql, toValues and
 * fromCursor all use that same list in the same order.
 */
package com.alrebex.rcommonlib.freeza

import android.content.ContentValues
import android.database.Cursor
import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity
import java.lang.reflect.Field

/**
 * The table of an [Entity] class: its [ColumnInfo] fields, its superclasses' included, read and
 * written by reflection.
 */
internal class EntityTable(private val clazz: Class<*>) {

    val name: String = clazz.getAnnotation(Entity::class.java)!!.tableName

    /**
     * Fields come subclass first, then each superclass. Setting isAccessible lets private backing
     * fields be read and written.
     */
    private val columns: List<Pair<String, Field>> = generateSequence<Class<*>>(clazz) { it.superclass }.flatMap { it.declaredFields.asSequence() }.toList().mapNotNull { field ->
        field.getAnnotation(ColumnInfo::class.java)?.let { field.isAccessible = true; it.name to field }
    }

    fun createSql(): String = columns.joinToString(", ", "CREATE TABLE IF NOT EXISTS $name (", ")") { (column, field) ->
        "$column " + when (field.type) {
            String::class.java -> "TEXT"
            Double::class.javaPrimitiveType, Float::class.javaPrimitiveType -> "REAL"
            else -> "INTEGER"
        }
    }

    fun toValues(entity: Any): ContentValues = ContentValues().apply {
        for ((column, field) in columns) {
            // Booleans are stored through ContentValues' boolean form, which an INTEGER column
            // keeps as 1 or 0, and fromCursor reads them back that way.
            when (val value = field.get(entity)) {
                null -> putNull(column)
                is String -> put(column, value)
                is Long -> put(column, value)
                is Int -> put(column, value)
                is Double -> put(column, value)
                is Float -> put(column, value)
                is Boolean -> put(column, value)
                else -> put(column, value.toString())
            }
        }
    }

    /**
     * Builds an entity from the cursor's row through its first constructor (with default values),
     * then sets each column's field.
     */
    fun <T> fromCursor(cursor: Cursor): T {
        val constructor = clazz.declaredConstructors.first().apply { isAccessible = true }
        val args = constructor.parameterTypes.map {
            // Each parameter gets a placeholder: "" for a String, the primitive's zero or false
            // through a one-element array, and null for any other object type.
            if (it == String::class.java) "" else java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0)
        }
        // For example, a (String, Int) constructor is called with ("", 0); the loop below then
        // overwrites every stored field.
        val entity = constructor.newInstance(*args.toTypedArray())
        for ((column, field) in columns) {
            // Throws if the row has no such column, for example when the table was created with
            // fewer columns than the class now declares.
            val index = cursor.getColumnIndexOrThrow(column)
            field.set(entity, when (field.type) {
                // A NULL column value sets a String field to null.
                String::class.java -> cursor.getString(index)
                Long::class.javaPrimitiveType -> cursor.getLong(index)
                Int::class.javaPrimitiveType -> cursor.getInt(index)
                Double::class.javaPrimitiveType -> cursor.getDouble(index)
                Float::class.javaPrimitiveType -> cursor.getFloat(index)
                // Read as an INTEGER, where any non-zero value means true.
                Boolean::class.javaPrimitiveType -> cursor.getInt(index) != 0
                else -> cursor.getString(index)
            })
        }
        @Suppress("UNCHECKED_CAST")
        return entity as T
    }
}
