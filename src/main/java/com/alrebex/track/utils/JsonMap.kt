package com.alrebex.track.utils

import org.json.JSONObject

/**
 * Converts JSON string to a map.
 */
fun String.parseJsonToMap(): Map<String, Any> {
    // Throws JSONException unless the string is a JSON object.
    val jsonObject = JSONObject(this)
    return jsonObject.keys().asSequence().associate { key ->
        key to jsonObject[key]
    }
}

/**
 * Converts a map to a JSON string.
 */
fun Map<String, Any>.toJsonString(): String {
    return JSONObject(this).toString()
}
