/*
 * Contract for the reporter RXTrace holds: custom-data access, exception reporting and clearing.
 */
package com.alrebex.trace

interface ErrorReporter {
    fun setCustomData(key: String, value: String): String?

    fun reportException(e: Throwable?)

    fun removeCustomData(key: String): String?

    fun getCustomData(key: String): String?

    fun clear()
}
