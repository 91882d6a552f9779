package com.alrebex.cache.database.repository

import com.alrebex.cache.database.RXAdDataBase
import com.alrebex.cache.database.entity.OfferNativeIcon

/**
 * Reads and writes a unit's native icon offers through the shared BaseDao, naming the columns in
 * explicit where clauses.
 */
object OfferNativeIconRepository {

    /** The oldest cached offer of the unit. */
    fun get(unitId: String): OfferNativeIcon? =
        RXAdDataBase.dao.select(OfferNativeIcon::class.java, "unit_id = ?", arrayOf(unitId), null, 1).firstOrNull()

    /**
     * Adds a row without removing earlier ones, so the same offer id can be stored twice; delete
     * then removes every copy.
     */
    fun insert(offer: OfferNativeIcon) {
        RXAdDataBase.dao.insert(offer)
    }

    /** The number of offers deleted. */
    fun delete(offerId: String, unitId: String): Int =
        RXAdDataBase.dao.delete(OfferNativeIcon::class.java, { arrayOf(offerId, unitId) }, "offer_id = ? AND unit_id = ?")

    /**
     * Counts by loading every matching row into objects.
     */
    fun count(unitId: String): Int =
        RXAdDataBase.dao.select(OfferNativeIcon::class.java, "unit_id = ?", arrayOf(unitId), null, null).size

    fun clear(unitId: String) {
        RXAdDataBase.dao.delete(OfferNativeIcon::class.java, { arrayOf(unitId) }, "unit_id = ?")
    }
}
