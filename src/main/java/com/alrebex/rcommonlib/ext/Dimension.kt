package com.alrebex.rcommonlib.ext

import android.content.Context

/**
 * Converts dp to pixels, rounded.
 */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
