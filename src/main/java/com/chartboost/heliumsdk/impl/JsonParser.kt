package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * Reads the fields of the JSON templates. The raw value under a key is converted, checked by its
 * type check and then by its rule, and handed out as an expression. A required field that is
 * missing or refused throws; an optional one that is refused is reported to the logger and read
 * as null, so that the caller's default stands.
 */
object JsonParser {
    fun <T : Any> readExpression(
        json: JSONObject, key: String, converter: (Any) -> T?, validator: Predicate, logger: Envelope, typeHelper: ValueValidator
    ): LottieValue<T> = LottieValue(readValue(json, key, converter, validator, typeHelper))

    fun <T : Any> readOptionalValidatedExpression(
        json: JSONObject, key: String, converter: (Any) -> T?, validator: Predicate, logger: Envelope, default: Expression<T>?,
        typeHelper: ValueValidator
    ): LottieValue<T>? = readOptional(json, key, logger) { readExpression(json, key, converter, validator, logger, typeHelper) }

    fun <T : Any> readOptionalExpression(
        json: JSONObject, key: String, converter: (Any) -> T?, logger: Envelope, env: Environment2, default: Expression<T>?,
        typeHelper: ValueValidator
    ): LottieValue<T>? = readOptional(json, key, logger) { LottieValue(readValue(json, key, converter, null, typeHelper)) }

    /** The value under [key], converted and checked; throws where it is missing or refused. */
    fun <T : Any> readValue(json: JSONObject, key: String, converter: (Any) -> T?, validator: Predicate?, typeHelper: ValueValidator?): T {
        val raw = json.opt(key)?.takeIf { it != JSONObject.NULL } ?: throw ParsingErrors.missingValue(json, key)
        val value = try { converter(raw) } catch (e: RuntimeException) { null } ?: throw ParsingErrors.invalidValue(json, key, raw)
        if (typeHelper?.test(value) == false || validator?.test(value) == false) throw ParsingErrors.invalidValue(json, key, raw)
        return value
    }

    /** The items of the array under [key], each converted by [item], checked as a list by [validator]; throws where missing or refused. */
    fun <T : Any> readList(json: JSONObject, key: String, item: (Any) -> T?, validator: Validator<*>): List<T> {
        val array = json.optJSONArray(key) ?: throw ParsingErrors.missingValue(json, key)
        val list = (0 until array.length()).map { item(array.get(it)) ?: throw ParsingErrors.invalidValue(json, key, array) }
        @Suppress("UNCHECKED_CAST")
        if (!(validator as Validator<List<*>>).isValid(list)) throw ParsingErrors.invalidValue(json, key, array)
        return list
    }

    /** [read]'s result, or null where [key] is missing or its value is refused (then reported). */
    fun <T> readOptional(json: JSONObject, key: String, logger: Envelope, read: () -> T): T? {
        if (json.opt(key)?.takeIf { it != JSONObject.NULL } == null) return null
        return try {
            read()
        } catch (e: Exception) {
            logger.logError(e)
            null
        }
    }
}
