package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A size that wraps the content: "constrained", optional, whether the parent's size limits it.
 */
class WrapContentSizeValue(@JvmField val constrained: Expression<Boolean>?) {
    companion object {
        fun fromJson(env: Environment2, json: JSONObject): WrapContentSizeValue {
            val logger = JsonHelpers.loggerOf(env, "env", json, "json")
            return WrapContentSizeValue(
                JsonParser.readOptionalExpression(json, "constrained", ParsingConverters.anyToBoolean, logger, env, null, TypeHelpers.typeHelperBoolean)
            )
        }
    }
}
