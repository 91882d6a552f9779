/*
 * Preference file name and key under which the settings load time is stored.
 */
package com.alrebex.constants

object Constants {

    object SettingKeys {
        const val SETTING = "rx_setting"
    }

    object CacheKeys {
        const val CACHE_TIME = "cache_time"
    }
}
