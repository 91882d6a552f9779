/*
 * The keys of a crash report; CrashReportData stores each field under its enum name.
 */
package com.alrebex.trace

/**
 * The fields of a crash report.
 */
enum class ReportField {
    STACK_TRACE,
    CUSTOM_DATA,
    APP_VERSION_NAME,
    APP_VERSION_CODE,
    APP_NAME,
    BRAND,
    PHONE_MODEL,
    DISPLAY,
    DIRECTION,
    USER_ID,
    NETWORK,
    LANGUAGE,
    TIMEZONE,
    USER_AGENT
}
