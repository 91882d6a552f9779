package com.alrebex.cache.database.repository

import com.alrebex.cache.database.RXAdDataBase
import com.alrebex.cache.database.entity.Setting

/**
 * Stores one setting per unit id, and falls back to built-in values for the default ids of each ad
 * type, such as def_native.
 */
object SettingRepository {

    /** Replaces the stored setting of the same unit id. */
    fun saveSetting(setting: Setting) {
        // Deleting first keeps at most one row per unit id, because the insert never replaces.
        // Between the two steps, no row exists for the unit.
        RXAdDataBase.dao.delete(Setting::class.java, { arrayOf(setting.unitId) }, "unit_id = ?")
        RXAdDataBase.dao.insert(setting)
    }

    /**
     * Null for a unit with no stored row, unlike the default getters below.
     */
    fun getSetting(unitId: String): Setting? =
        RXAdDataBase.dao.select(Setting::class.java, "unit_id = ?", arrayOf(unitId), null, 1).firstOrNull()

    /** The stored default of an ad type; before any is stored, the built-in values. */
    private fun getDefault(id: String) = getSetting(id) ?: Setting().apply { unitId = id }

    /**
     * None of these returns null: a stored def_ row wins, else a fresh Setting with that id, which
     * is not saved.
     */
    fun getDefaultNativeSetting() = getDefault("def_native")
    fun getDefaultRewardVideoSetting() = getDefault("def_rv")
    fun getDefaultInterstitialVideoSetting() = getDefault("def_iv")
    fun getDefaultBannerSetting() = getDefault("def_banner")
    fun getDefaultSplashSetting() = getDefault("def_splash")
    fun getDefaultNativeIconSetting() = getDefault("def_native_icon")
    fun getDefaultFlowIconSetting() = getDefault("def_flowicon")
}
