package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * The optional-field readers of [Constants5]: each gives null where the field is missing, or
 * where its value is refused (then reported to the logger).
 */
object JsonFieldParser {
    fun <T : Any> readOptionalExpressionValidated(
        json: JSONObject, key: String, converter: (Any) -> T?, validator: Predicate, logger: Envelope, default: Expression<T>?,
        typeHelper: ValueValidator
    ): Expression<T>? = JsonParser.readOptionalValidatedExpression(json, key, converter, validator, logger, default, typeHelper)

    fun <T : Any> readOptionalExpression(
        json: JSONObject, key: String, converter: (Any) -> T?, logger: Envelope, env: Environment2, default: Expression<T>?,
        typeHelper: ValueValidator
    ): Expression<T>? = JsonParser.readOptionalExpression(json, key, converter, logger, env, default, typeHelper)

    fun <T : Any> readOptionalObject(json: JSONObject, key: String, creator: (Environment2, JSONObject) -> T, logger: Envelope, env: Environment2): T? =
        JsonParser.readOptional(json, key, logger) { creator(env, json.getJSONObject(key)) }

    fun readValidated(json: JSONObject, key: String, converter: (Any) -> Any?, validator: Predicate, logger: Envelope): Any? =
        JsonParser.readOptional(json, key, logger) { JsonParser.readValue(json, key, converter, validator, null) }

    fun <T : Any> readOptionalList(
        json: JSONObject, key: String, creator: (Environment2, JSONObject) -> T, validator: Validator<*>, logger: Envelope, env: Environment2
    ): List<T>? = JsonParser.readOptional(json, key, logger) { JsonParser.readList(json, key, { creator(env, it as JSONObject) }, validator) }

    fun <T : Any> readOptionalConvertedList(
        json: JSONObject, key: String, converter: (Any) -> T?, validator: Validator<*>, logger: Envelope, env: Environment2
    ): List<T>? = JsonParser.readOptional(json, key, logger) { JsonParser.readList(json, key, converter, validator) }
}
