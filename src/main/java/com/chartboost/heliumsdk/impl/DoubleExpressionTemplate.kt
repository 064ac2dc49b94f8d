/*
 * Holds one double-valued expression read from JSON; fromJson checks the environment and JSON,
 * then reads the "value" key with a double type helper and validator.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

class DoubleExpressionTemplate(value: Expression<Double>): ValueParser {
    @JvmField
    val value: Expression<Double> = value

    companion object {
        /**
         * fromJson as a function value, so parsing can be passed around.
         */
        private val ParseFunction: (ParseEnvironment, JSONObject) -> DoubleExpressionTemplate = { env, json -> fromJson(env, json) }

        /**
         * Reads the double expression stored under "value" in [json].
         */
        fun fromJson(env: ParseEnvironment, json: JSONObject): DoubleExpressionTemplate {
            val logger = SdkUtilityHelpers.validateAndFetch(env, "env", json, "json")
            val value = KotlinUtils.readExpression(json, "value", DoubleTypeHelper.TYPE_HELPER_DOUBLE, logger, env, DoubleValidator.VALIDATOR)
            return DoubleExpressionTemplate(value)
        }
    }
}
