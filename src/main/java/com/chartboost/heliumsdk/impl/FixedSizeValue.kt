package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A fixed size: "value", a length of zero or more.
 */
class FixedSizeValue(@JvmField val value: Expression<Long>) {
    companion object {
        fun fromJson(env: Environment2, json: JSONObject): FixedSizeValue {
            val logger = JsonHelpers.loggerOf(env, "env", json, "json")
            return FixedSizeValue(JsonParser.readExpression(json, "value", ParsingConverters.numberToLong, NonNegativeLongPredicate.INSTANCE, logger, TypeHelpers.LONG))
        }
    }
}
