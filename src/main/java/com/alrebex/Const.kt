/*
 * Holds a mutable global debug flag, which stays off until code sets it.
 */
package com.alrebex

object Const {

    object DebugConfig {
        /** Prints the SDK's caught exceptions when on. */
        var onlineDebug = false
    }
}
