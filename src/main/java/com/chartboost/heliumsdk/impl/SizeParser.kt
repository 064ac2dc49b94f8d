/*
 * Builds a Size2 from JSON by reading its type field and handing the object to the matching
 * variant's parser. Any other type must resolve to a SizeTemplate, or parsing fails with an
 * invalid-value error.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object SizeParser : Function2<Environment2, JSONObject, Size2> {
    override fun invoke(env: Environment2, jsonObject: JSONObject): Size2 {
        // The cast throws if readField yields anything but a non-null String.
        val type = JsonHelpers.readField(env, "env", jsonObject, "json", jsonObject, "type", null, env, 2) as String
        when (type) {
            "fixed" -> return Size2.FixedSize(FixedSizeValue.fromJson(env, jsonObject))
            "match_parent" -> return Size2.MatchParentSize(MatchParentSizeValue.fromJson(env, jsonObject))
            "wrap_content" -> return Size2.WrapContentSize(WrapContentSizeValue.fromJson(env, jsonObject))
        }
        // Unknown types are resolved through a registered size template, if any.
        val template = env.templates().get(type, jsonObject) as? SizeTemplate
            ?: throw ParsingErrors.invalidValue(jsonObject, "type", type)
        return template.resolve(env, jsonObject)
    }
}
