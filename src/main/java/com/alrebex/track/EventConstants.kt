/*
 * Holds shared constants for event tracking: the log tag, the analytics endpoint, the event field
 * keys, and the SharedPreferences file and key for the unique id.
 */
package com.alrebex.track

object EventConstants {

    const val LOG_TAG = "RXEvent"

    const val ANALYTICS_URL = "http://sdk-stat.example/sdk_analytics"

    const val KEY_EVENT_ID = "re_id"
    const val KEY_USER_ID = "user_id"
    const val KEY_MESSAGE = "message"
    const val KEY_TIME_STAMP = "time_stamp"

    const val PREFS_NAME = "sp_rx_event"
    const val PREFS_UNIQUE_ID_KEY = "sp_rx_event_unique_id"

}
