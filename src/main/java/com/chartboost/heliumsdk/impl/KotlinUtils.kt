package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object KotlinUtils {
    /** The number under [key] as a double, checked by [typeHelper] and [validator]; throws where missing or refused. */
    fun readExpression(
        json: JSONObject, key: String, typeHelper: ValueValidator, logger: Envelope, env: Environment2, validator: Predicate
    ): Expression<Double> = JsonParser.readExpression(json, key, ParsingConverters.numberToDouble, validator, logger, typeHelper)
}
