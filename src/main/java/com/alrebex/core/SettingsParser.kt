/*
 * Parses a settings JSON object into Setting records and saves them, then records when the
 * settings were loaded. Each entry of the unit object becomes a per-unit record. Each default
 * section becomes a record with a fixed default unit id for one ad type. Flow-window fields are
 * added to ad type 5 and to unit entries that carry the half-hidden key, and these fields override
 * the cache time and close delay.
 */
package com.alrebex.core

import com.alrebex.SdkHolder
import com.alrebex.cache.database.entity.Setting
import com.alrebex.cache.database.repository.SettingRepository
import com.alrebex.constants.Constants
import com.alrebex.rcommonlib.utils.SharedPrefUtil
import com.alrebex.rcommonlib.utils.ValidationUtil
import org.json.JSONObject

/**
 * 配置文件解析器。<br />
 * 1.解析配置文件<br />
 * 2.保存配置文件信息<br />
 */
class SettingsParser {

    /**
     * 解析unit对象的内容并保存
     */
    private fun parseUnitSettings(unitSettings: JSONObject?) {
        // Each key of the unit object holds one unit's settings; the key itself is not used,
        // because the id comes from the entry's uid field.
        unitSettings?.run {
            var iterator = keys()
            while (iterator.hasNext()){
                val settingObject = unitSettings.optJSONObject(iterator.next())
                val setting = Setting()
                // If the entry is not an object the id becomes the string "null"; a missing uid
                // gives "0".
                setting.unitId = settingObject?.optInt(UNIT_ID_KEY).toString()
                // The fallbacks apply only when the entry is not an object; a missing key inside
                // an object yields 0 from optInt or optLong.
                setting.closeButtonDelayTime = settingObject?.optInt(CLOSE_BUTTON_DELAY_KEY) ?: 3
                setting.closeButtonPos = settingObject?.optInt(CLOSE_BUTTON_POS_KEY) ?: 2
                setting.adCacheTime = settingObject?.optLong(AD_CACHE_TIME_KEY) ?: 86400L
                if (settingObject?.has(HALF_HIDDEN_KEY) == true) {
                    applyFlowWindowSettings(5, settingObject, setting)
                }
                SettingRepository.saveSetting(setting)
            }
        }
    }

    /**
     * 加载设置
     */
    fun loadSettings(settings: JSONObject?) {
        // Default records are written after the unit records, and the load time is saved last.
        parseUnitSettings(settings?.optJSONObject(UNIT_KEY))
        saveDefaultSetting(2, settings?.optJSONObject(DEF_BANNER_KEY))
        saveDefaultSetting(3, settings?.optJSONObject(DEF_SPLASH_KEY))
        saveDefaultSetting(42, settings?.optJSONObject(DEF_NATIVE_KEY))
        saveDefaultSetting(287, settings?.optJSONObject(DEF_INTERSTITIAL_VIDEO_KEY))
        saveDefaultSetting(94, settings?.optJSONObject(DEF_REWARD_VIDEO_KEY))
        saveDefaultSetting(4, settings?.optJSONObject(DEF_INTERSTITIAL_KEY))
        saveDefaultSetting(5, settings?.optJSONObject(DEF_FLOW_ICON_KEY))
        saveCacheTime()
    }

    /**
     * 保存默认设置
     */
    private fun saveDefaultSetting(adType: Int, jsonObject: JSONObject?) {
        val setting = Setting()
        when (adType) {
            42 -> setting.unitId = "def_native"
            94 -> setting.unitId = "def_rv"
            287 -> setting.unitId = "def_iv"
            2 -> setting.unitId = "def_banner"
            3 -> setting.unitId = "def_splash"
            4 -> setting.unitId = "def_native_icon"
            5 -> setting.unitId = "def_flowicon"
        }
        setting.closeButtonDelayTime = jsonObject?.optInt(CLOSE_BUTTON_DELAY_KEY) ?: 3
        setting.closeButtonPos = jsonObject?.optInt(CLOSE_BUTTON_POS_KEY) ?: 2
        setting.adCacheTime = jsonObject?.optLong(AD_CACHE_TIME_KEY) ?: 86400L
        // Does nothing unless adType is 5.
        applyFlowWindowSettings(adType, jsonObject, setting)
        SettingRepository.saveSetting(setting)
    }

    private fun applyFlowWindowSettings(
        adType: Int,
        jsonObject: JSONObject?,
        setting: Setting
    ) {
        if (adType != 5) {
            return
        }
        // Replaces any act value with 300 for flow-window records.
        setting.adCacheTime = 300L

        // Here the close delay comes from fwscb instead of scbt.
        setting.closeButtonDelayTime = jsonObject?.optInt(FLOW_CLOSE_BUTTON_DELAY_KEY) ?: 3

        // With no range key the default "0,20" is parsed; a null object leaves the start range
        // unset.
        jsonObject?.optString(FLOW_WINDOW_RANGE_KEY, "0,20")?.run {
            split(",").run {
                ValidationUtil.runIf(this.size == 2) {
                    flowWindowRangeCheck(setting, this)
                }
            }
        }

        setting.dragEnable = jsonObject?.optInt(DRAG_ENABLE_KEY) ?: 0
        // Missing keys give 0 from optInt; the -1 fallback applies only when the object is null.
        setting.halfHidden = jsonObject?.optInt(HALF_HIDDEN_KEY) ?: -1
        setting.reShowTime = jsonObject?.optInt(RESHOW_TIME_KEY, 10) ?: 10
    }

    /**
     * Applies a start position range "min,max" (percent) when both are numbers and
     * 0 <= min <= max <= 100.
     */
    private fun flowWindowRangeCheck(setting: Setting, range: List<String>) {
        // For "10, 80" both parts trim to numbers and are applied. "50,20" and "-5,10" are
        // rejected and leave the setting untouched, as does any part that is not a number.
        val min = range[0].trim().toIntOrNull() ?: return
        val max = range[1].trim().toIntOrNull() ?: return
        if (min in 0..max && max <= 100) {
            setting.startPosMin = min
            setting.startPosMax = max
        }
    }

    /**
     * 保存缓存时间
     */
    private fun saveCacheTime() {
        // Stores the current time under cache_time in the rx_setting preferences, marking when the
        // settings were last loaded.
        SharedPrefUtil.putLong(
            SdkHolder.getInstance().getContext(),
            Constants.SettingKeys.SETTING,
            Constants.CacheKeys.CACHE_TIME,
            System.currentTimeMillis()
        )
    }

    companion object {
        const val DEF_BANNER_KEY = "def_banner"
        const val DEF_SPLASH_KEY = "def_splash"
        const val DEF_NATIVE_KEY = "def_native"
        const val DEF_REWARD_VIDEO_KEY = "def_rv"
        const val DEF_INTERSTITIAL_VIDEO_KEY = "def_iv"
        const val DEF_INTERSTITIAL_KEY = "def_ic"
        const val DEF_FLOW_ICON_KEY = "def_fic"

        const val UNIT_KEY = "unit"
        const val CLOSE_BUTTON_DELAY_KEY = "scbt"
        const val CLOSE_BUTTON_POS_KEY = "scbp"
        const val AD_CACHE_TIME_KEY = "act"
        const val UNIT_ID_KEY = "uid"

        const val RESHOW_TIME_KEY = "rcb"
        const val FLOW_WINDOW_RANGE_KEY = "ifwsp"
        const val HALF_HIDDEN_KEY = "fwg"
        const val DRAG_ENABLE_KEY = "fwd"
        const val FLOW_CLOSE_BUTTON_DELAY_KEY = "fwscb"
    }
}
