/*
 * Thin wrappers over private-mode SharedPreferences, with the preferences file named on each call.
 */
package com.alrebex.rcommonlib.utils

import android.content.Context

/**
 * Reads and writes a key in the named preferences file. Without a context nothing is written and
 * the default is read.
 */
object SharedPrefUtil {

    /**
     * A missing key yields defValue from the preferences, and a null context yields defValue
     * through the elvis.
     */
    fun getString(context: Context?, file: String, key: String, defValue: String?): String? =
        context?.getSharedPreferences(file, Context.MODE_PRIVATE)?.getString(key, defValue) ?: defValue

    fun putString(context: Context?, file: String, key: String, value: String) {
        // apply() updates memory at once and writes the file in the background, so the call does
        // not wait on disk.
        context?.getSharedPreferences(file, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }

    fun putLong(context: Context?, file: String, key: String, value: Long) {
        context?.getSharedPreferences(file, Context.MODE_PRIVATE)?.edit()?.putLong(key, value)?.apply()
    }
}
