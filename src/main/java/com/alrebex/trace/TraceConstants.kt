/*
 * Shared constants for report files, date formatting, text encoding and buffer size.
 */
package com.alrebex.trace

object TraceConstants {

    const val STACKTRACE_SUFFIX: String = ".stacktrace"
    const val MAX_FILES: Int = 5
    const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
    const val NOT_AVAILABLE: String = "N/A"
    const val CHARSET_NAME: String = "UTF-8"
    const val BUFFER_SIZE: Int = 8192
}
