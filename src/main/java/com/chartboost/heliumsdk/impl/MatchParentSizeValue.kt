package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A size that fills the parent: "weight", optional, above zero.
 */
class MatchParentSizeValue(@JvmField val weight: Expression<Double>?) {
    companion object {
        fun fromJson(env: Environment2, json: JSONObject): MatchParentSizeValue {
            val logger = JsonHelpers.loggerOf(env, "env", json, "json")
            return MatchParentSizeValue(
                JsonParser.readOptionalValidatedExpression(json, "weight", ParsingConverters.numberToDouble, PositiveDoublePredicate.INSTANCE, logger, null, TypeHelpers.typeHelperDouble)
            )
        }
    }
}
