/*
 * Turns entity classes into SQLite calls through EntityTable, on the helper of one FreezaDatabase.
 * select maps each cursor row back to an object, and insert writes every ColumnInfo field. delete
 * either uses the given where clause or builds one from the calling method's annotated parameters.
 */
package com.alrebex.rcommonlib.freeza

import com.alrebex.rcommonlib.freeza.annotation.Parameter

/**
 * Reads, inserts and deletes entity rows. Values always go to SQLite as parameters.
 */
open class BaseDao(private val db: FreezaDatabase) {

    /**
     * The rows of the entity's table in insertion order, filtered by [where] and its [whereArgs]
     * when given, at most [limit] of them when given.
     */
    fun <T> select(clazz: Class<T>, where: String?, whereArgs: Array<String>?, orderBy: String?, limit: Int?): List<T> {
        val table = EntityTable(clazz)
        // limit is passed to SQLite as text, and null means no limit. use closes the cursor even
        // if mapping a row throws.
        return db.helper.readableDatabase.query(table.name, null, where, whereArgs, null, null, orderBy, limit?.toString()).use { cursor ->
            val rows = ArrayList<T>()
            while (cursor.moveToNext()) rows.add(table.fromCursor(cursor))
            rows
        }
    }

    fun insert(entity: Any) {
        val table = EntityTable(entity.javaClass)
        db.helper.writableDatabase.insert(table.name, null, table.toValues(entity))
    }

    /**
     * Deletes the rows matching [whereArgs]. Without a [where] clause, the calling DAO method's
     * parameters marked with [Parameter] name the columns, in order, that the args must equal.
     * Returns the number of rows deleted.
     */
    fun delete(clazz: Class<*>, whereArgs: () -> Array<Any>, where: String?): Int {
        // whereArgs is a function, evaluated exactly once here.
        val args = whereArgs()
        // For example, a caller whose parameters are marked offer_id and unit_id, called with two
        // args, gives "offer_id = ? AND unit_id = ?".
        val clause = where ?: callerColumns().take(args.size).joinToString(" AND ") { "$it = ?" }
        // Every arg is bound as its toString text.
        return db.helper.writableDatabase.delete(EntityTable(clazz).name, clause, args.map { it.toString() }.toTypedArray())
    }

    private fun callerColumns(): List<String> {
        // The first stack frame outside BaseDao is taken as the caller. A method with the same
        // name and a Parameter annotation must be declared on this DAO's runtime class, or first
        // throws.
        val caller = Throwable().stackTrace.first { it.className != BaseDao::class.java.name }
        val method = javaClass.declaredMethods.first { method ->
            method.name == caller.methodName && method.parameterAnnotations.any { it.any { a -> a is Parameter } }
        }
        // The columns come in parameter order, skipping parameters without a Parameter annotation.
        return method.parameterAnnotations.mapNotNull { annotations -> annotations.filterIsInstance<Parameter>().firstOrNull()?.columnName }
    }
}
