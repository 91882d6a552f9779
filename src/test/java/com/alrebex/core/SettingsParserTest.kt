/*
 * Checks that SettingsParser.loadSettings turns one settings JSON into per-unit and default ad
 * settings read back through SettingRepository, and that an OfferNativeIcon's cache validity
 * follows its age in seconds. The first test gives SdkHolder the application before parsing, and
 * the parse also records a load time in the rx_setting preferences; the second test needs no
 * context.
 */
package com.alrebex.core

import com.alrebex.SdkHolder
import com.alrebex.cache.database.entity.OfferNativeIcon
import com.alrebex.cache.database.repository.SettingRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsParserTest {

    @Test
    fun unitsAndDefaultsAreStored_flowWindowFieldsOnlyForFlowIcons() {
        val app = RuntimeEnvironment.getApplication()
        SdkHolder.getInstance().setContext(app)
        SettingsParser().loadSettings(JSONObject("""{
            "unit": {"a": {"uid": 701, "scbt": 5, "scbp": 1, "act": 60},
                     "b": {"uid": 702, "act": 60, "fwg": 1, "ifwsp": "10,30", "fwd": 1}},
            "def_ic": {"act": 120},
            "def_fic": {"ifwsp": "30,10"}
        }"""))
        val unit = SettingRepository.getSetting("701")!!
        // Unit 701 has no flow-window fields, so halfHidden keeps -1, while scbt, scbp and act
        // land as 5, 1 and 60.
        assertEquals("5 1 60 -1", listOf(unit.closeButtonDelayTime, unit.closeButtonPos, unit.adCacheTime, unit.halfHidden).joinToString(" "))
        val flow = SettingRepository.getSetting("702")!!
        // Unit 702 is stored with an ad cache time of 300 even though its act is 60, and its
        // "10,30" range splits into start positions 10 and 30.
        assertEquals("300 1 1 10 30", listOf(flow.adCacheTime, flow.halfHidden, flow.dragEnable, flow.startPosMin, flow.startPosMax).joinToString(" "))
        // The default native icon takes act 120 from def_ic.
        assertEquals(120L, SettingRepository.getDefaultNativeIconSetting().adCacheTime)
        // A range with min above max is not applied.
        assertEquals(listOf(0, 20), SettingRepository.getDefaultFlowIconSetting().let { listOf(it.startPosMin, it.startPosMax) })
        // Missing defaults are stored with the built-in values; the load time is kept.
        assertEquals("3 2 86400", SettingRepository.getDefaultRewardVideoSetting().let { listOf(it.closeButtonDelayTime, it.closeButtonPos, it.adCacheTime) }.joinToString(" "))
        assertNotEquals(0L, app.getSharedPreferences("rx_setting", 0).getLong("cache_time", 0L))
    }

    @Test
    fun cachedOfferIsValidForAdCacheTimeSeconds() {
        // The offer is 60 s old, so it stays valid only when the cache time in seconds exceeds its
        // age: 61 passes, while the boundary 60 and 0 both fail.
        val offer = OfferNativeIcon().apply { createTime = System.currentTimeMillis() - 60_000 }
        assertTrue(offer.isCacheValid(61))
        assertFalse(offer.isCacheValid(60))
        assertFalse(offer.isCacheValid(0))
    }
}
