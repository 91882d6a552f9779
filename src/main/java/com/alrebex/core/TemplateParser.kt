/*
 * Wraps the server's JSON object in a Template row, ready for TemplateRepository.saveTemplate.
 */
package com.alrebex.core

import com.alrebex.cache.database.entity.Template
import org.json.JSONObject

class TemplateParser {

    /** The unit's template from the server's data, stamped now; null without data. */
    fun parse(unitId: String, data: JSONObject?): Template? = data?.let {
        Template().apply {
            this.unitId = unitId
            // Stores the whole object as text; its fields are not checked.
            content = it.toString()
            templateTime = System.currentTimeMillis()
        }
    }
}
