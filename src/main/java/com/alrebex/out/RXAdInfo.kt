/*
 * Carries a unit id and a price for ad callbacks. getAdInfoString serializes both as a JSON object
 * with keys unit_id and price, and prints a JSONException only in online debug.
 */
package com.alrebex.out

import com.alrebex.Const
import org.json.JSONException
import org.json.JSONObject

@Suppress("unused")
data class RXAdInfo(
    val unitId: String,
    var price:Double = 0.0
) {

    fun getAdInfoString(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("unit_id", unitId)
            jsonObject.put("price", price)
        } catch (e: JSONException) {
            if (Const.DebugConfig.onlineDebug) {
                e.printStackTrace()
            }
        }
        return jsonObject.toString()
    }

}
