/*
 * Writes error and debug messages to the Android log, all under one fixed tag.
 */
package com.alrebex.rcommonlib.utils

import android.util.Log

object RXLogUtil {

    private const val TAG = "RXSDK"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
