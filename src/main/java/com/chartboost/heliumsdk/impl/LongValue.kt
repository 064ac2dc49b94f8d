/*
 * Builds a LongValue from JSON: fromJson reads the "value" key as an expression via JsonParser,
 * applying the given converter, validator and logger, and ParserLambda exposes fromJson as a
 * function value.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

open class LongValue(
    @JvmField val value: LottieValue<Long>,
) : ValueModel {

    companion object {
        val ParserLambda: (Environment2, JSONObject) -> LongValue = { env, json ->
            fromJson(env, json)
        }

        fun fromJson(env: Environment2, json: JSONObject): LongValue {
            val logger = SharedHelpers.requireLogger(env, "env", json, "json")
            val value = JsonParser.readExpression(
                json,
                "value",
                Converters.NUMBER_TO_LONG,
                LongValidators.VALIDATOR,
                logger,
                TypeHelpers.TYPE_HELPER_INT
            )
            return LongValue(value)
        }
    }

}
