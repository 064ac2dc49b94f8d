package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object TemplateFieldReader {
    /**
     * The field [key] of a template: "$key" names the data key to read it from, [key] gives the
     * value, checked by [validator]; a refused value is reported, and a field the template leaves
     * out is the [parent]'s.
     */
    fun readField(
        json: JSONObject, key: String, topLevel: Boolean, parent: TemplateField<String>?, validator: Predicate, logger: Envelope,
        env: Environment2
    ): TemplateField<String> {
        val reference = json.optString("$$key", "").ifEmpty { null }
        if (reference != null) return TemplateField(null, reference)
        val value = JsonParser.readOptional(json, key, logger) { JsonParser.readValue(json, key, { it as? String }, validator, null) }
        return if (value != null) TemplateField(value, null) else parent ?: TemplateField(null, null)
    }

    fun readField(
        json: JSONObject, key: String, topLevel: Boolean, parent: TemplateField<String>?, logger: Envelope, env: Environment2
    ): TemplateField<String> = readField(json, key, topLevel, parent, DefaultValidator.INSTANCE, logger, env)
}
