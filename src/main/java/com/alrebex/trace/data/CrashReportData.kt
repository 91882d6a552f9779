/*
 * Wraps a JSONObject, putting fields under their enum names and reading them back by key; with
 * org.json, putting a null value removes the field. ErrorReporterImpl writes toJSON() to a file,
 * and SchedulerStarter rebuilds a report from that text.
 */
package com.alrebex.trace.data

import com.alrebex.trace.ReportField
import org.json.JSONObject

/**
 * The content of one crash report, keyed by [ReportField] name, kept and stored as JSON.
 */
class CrashReportData(json: String = "{}") {

    private val content = JSONObject(json)

    fun put(field: ReportField, value: Any?) {
        content.put(field.name, value)
    }

    fun get(key: String): Any? = content.opt(key)

    /** The field as text, "" when the report does not hold it. */
    fun getString(field: ReportField): String = content.optString(field.name)

    fun toJSON(): String = content.toString()
}
