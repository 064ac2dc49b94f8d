package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object FieldResolver {
    /** The template's value of [field], or else [reader]'s read of the card [data] under the key it names. */
    fun <T : Any> resolveValue(
        field: TemplateField<T>, env: Environment2, key: String, data: JSONObject, reader: (String, JSONObject, Environment2) -> T
    ): T = field.value ?: reader(field.reference ?: key, data, env)
}
