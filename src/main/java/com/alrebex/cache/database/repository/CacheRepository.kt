/*
 * Answers per-unit cache questions by counting and clearing rows of the native icon offer table.
 */
package com.alrebex.cache.database.repository

import java.util.concurrent.ConcurrentHashMap

/**
 * The cached offers of a unit. Only native icon offers are cached (ad type 4).
 */
object CacheRepository {

    /**
     * Filled only by getUnitType. It is a ConcurrentHashMap, so reads and writes from different
     * threads need no lock.
     */
    private val unitTypes = ConcurrentHashMap<String, Int>()

    /**
     * Loads every row of the unit just to count them; an unknown unit gives 0.
     */
    fun getCacheCount(unitId: String): Int = OfferNativeIconRepository.count(unitId)

    /** Sent with an ad request, so the server knows how many offers the unit holds. */
    fun getCachedAdCount(unitId: String): Int = getCacheCount(unitId)

    fun clearCache(unitId: String) {
        OfferNativeIconRepository.clear(unitId)
    }

    /** The ad type of the unit's cached offers, kept once seen; 0 for a unit that never held one. */
    fun getUnitType(unitId: String): Int {
        if (getCacheCount(unitId) > 0) unitTypes[unitId] = 4
        return unitTypes[unitId] ?: 0
    }
}
