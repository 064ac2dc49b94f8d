package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A length of a layout: "value", in dp.
 */
class Dimension(@JvmField val value: Expression<Double>) {
    companion object {
        @JvmField
        val CREATOR: (Environment2, JSONObject) -> Dimension = { env, json ->
            Dimension(JsonParser.readExpression(json, "value", ParsingConverters.numberToDouble, NonNegativeDoublePredicate.INSTANCE, env.logger, TypeHelpers.typeHelperDouble))
        }
    }
}
