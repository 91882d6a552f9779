/*
 * One row per unit holding the template's raw JSON text. templateTime lets callers judge its age,
 * and 0 means none was stored.
 */
package com.alrebex.cache.database.entity

import com.alrebex.rcommonlib.freeza.annotation.ColumnInfo
import com.alrebex.rcommonlib.freeza.annotation.Entity

/**
 * The ad template of a unit as the setting server last sent it, and when (ms).
 */
@Entity("template")
class Template {
    @ColumnInfo("unit_id") var unitId: String = ""
    @ColumnInfo("content") var content: String = ""
    @ColumnInfo("template_time") var templateTime: Long = 0L
}
