package com.alrebex.cache.database.repository

import com.alrebex.cache.database.RXAdDataBase
import com.alrebex.cache.database.entity.Template

/**
 * Keeps the latest template of each unit, replacing the stored one rather than adding to it.
 */
object TemplateRepository {

    /** Replaces the stored template of the same unit id. */
    fun saveTemplate(template: Template) {
        // Deleting before inserting keeps at most one row per unit id.
        RXAdDataBase.dao.delete(Template::class.java, { arrayOf(template.unitId) }, "unit_id = ?")
        RXAdDataBase.dao.insert(template)
    }

    /** The stored template; before any is stored, an empty one of time 0, so it counts as old. */
    fun getTemplate(unitId: String): Template =
        RXAdDataBase.dao.select(Template::class.java, "unit_id = ?", arrayOf(unitId), null, 1).firstOrNull()
            ?: Template().apply { this.unitId = unitId }
}
