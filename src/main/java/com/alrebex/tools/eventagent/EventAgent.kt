/*
 * Every public form funnels into send(), which puts the unit, placement, offer and request ids
 * ahead of the extra params and passes the result to EventTracker. The extra-string form wraps its
 * string as an "extra" param, and track() adds cache_count where sendEvent adds unit_type.
 */
package com.alrebex.tools.eventagent

import com.alrebex.track.EventTracker

/**
 * The ad events: the unit, placement, offer and request they are about, with the unit type or the
 * unit's cache count, sent through the SDK's event tracker. Null values are left out.
 */
object EventAgent {

    fun sendEvent(name: String, unitId: String, placementId: String, offerId: String?, requestId: String?, unitType: Int, params: Map<String, Any?>? = null) {
        send(name, unitId, placementId, offerId, requestId, mapOf("unit_type" to unitType) + (params ?: emptyMap()))
    }

    fun sendEvent(name: String, unitId: String, placementId: String, offerId: String?, requestId: String?, unitType: Int, extra: String?) {
        sendEvent(name, unitId, placementId, offerId, requestId, unitType, mapOf("extra" to extra))
    }

    fun track(name: String, unitId: String, placementId: String, offerId: String?, requestId: String?, cacheCount: Int, params: Map<String, Any>? = null) {
        send(name, unitId, placementId, offerId, requestId, mapOf("cache_count" to cacheCount) + (params ?: emptyMap()))
    }

    private fun send(name: String, unitId: String, placementId: String, offerId: String?, requestId: String?, params: Map<String, Any?>) {
        // The later map wins on equal keys, so a caller param named unit_id replaces the one
        // passed as an argument.
        val all = mapOf("unit_id" to unitId, "placement_id" to placementId, "offer_id" to offerId, "request_id" to requestId) + params
        // Nulls are dropped first, so the !! cannot throw; for example, a null offerId sends no
        // offer_id key at all.
        EventTracker.getInstance().sendEvent(name, all.filterValues { it != null }.mapValues { it.value!! })
    }
}
