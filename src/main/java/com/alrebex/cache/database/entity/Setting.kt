/*
 * One row of display settings per unit. The field initializers are the built-in defaults that
 * SettingRepository uses when no row is stored.
 */
package com.alrebex.cache.database.entity

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity

/**
 * The settings of one ad unit, or the default of an ad type (unitId "def_…").
 */
@Entity("setting")
class Setting {
    @ColumnInfo("unit_id") var unitId: String = ""
    @ColumnInfo("close_button_delay_time") var closeButtonDelayTime: Int = 3
    @ColumnInfo("close_button_pos") var closeButtonPos: Int = 2
    /** Seconds an offer stays valid in the cache. */
    @ColumnInfo("ad_cache_time") var adCacheTime: Long = 86400L
    @ColumnInfo("drag_enable") var dragEnable: Int = 0
    @ColumnInfo("half_hidden") var halfHidden: Int = -1
    @ColumnInfo("re_show_time") var reShowTime: Int = 10
    /** The range, in percent, of the flow window's start position. */
    @ColumnInfo("start_pos_min") var startPosMin: Int = 0
    /**
     * With the defaults, the start position falls between 0 and 20 percent.
     */
    @ColumnInfo("start_pos_max") var startPosMax: Int = 20
}
