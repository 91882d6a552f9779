/*
 * Writes the crash reporter's error and info messages to the Android log.
 */
package com.alrebex.trace.log

import android.util.Log

class TraceLogger {

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
