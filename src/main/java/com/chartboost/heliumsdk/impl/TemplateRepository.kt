package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * The templates of a parsing environment, by id.
 */
class TemplateRepository(private val byId: Map<String, Any> = emptyMap()) {
    operator fun get(id: String): Any? = byId[id]

    /** The template registered for [id], which [json] names as its type. */
    fun get(id: String, json: JSONObject): Any? = byId[id]
}
