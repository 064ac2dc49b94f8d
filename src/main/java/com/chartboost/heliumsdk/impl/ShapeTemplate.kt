/*
 * Parses shape templates from JSON and resolves them. PARSER reads the type field and lets a
 * template registered in the environment under that id override it. It accepts only shape_drawable
 * and wraps a new ShapeDrawableTemplate. resolve turns a Resolved template into a
 * ShapeResult.Resolved.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

sealed class ShapeTemplate : JsonTemplate, TemplateResolver<ShapeResult> {
    open class Resolved(@JvmField val value: ShapeDrawableTemplate) : ShapeTemplate()

    companion object {
        @JvmField
        val PARSER: (Environment, JSONObject) -> ShapeTemplate = { env, json ->
            var type = JsonFieldReader.readValue(env, "env", json, "json", json, "type", null, env, 2) as String
            // A registered template with this id decides the type instead of the JSON
            val template = env.templates[type] as? ShapeTemplate
            if (template != null) {
                // Resolved is the only subclass, so any registered template forces the type. For
                // example, JSON type "circle" with a template registered as "circle" becomes
                // shape_drawable.
                type = when (template) {
                    is Resolved -> "shape_drawable"
                }
            }
            if (type != "shape_drawable") throw illegalValue(json, "type", type)
            val inner = template?.let {
                // The registered template's drawable is passed as the second argument to
                // ShapeDrawableTemplate; with none registered, null is passed.
                when (it) {
                    is Resolved -> it.value
                }
            }
            Resolved(ShapeDrawableTemplate(env, inner, false, json))
        }
    }

    /**
     * No else branch is needed because Resolved is the only subclass of the sealed class.
     */
    override fun resolve(env: Environment, data: JSONObject): ShapeResult = when(this) {
        is Resolved -> ShapeResult.Resolved(value.resolve(env, data))
    }
}
