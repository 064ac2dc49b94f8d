package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * The errors of the JSON readers.
 */
object ParsingErrors {
    fun missingValue(json: JSONObject, key: String): RuntimeException =
        IllegalArgumentException("Value for key '$key' is missing")

    fun invalidValue(json: JSONObject, key: String, value: Any?): RuntimeException =
        IllegalArgumentException("Value '$value' for key '$key' is not valid")
}

fun illegalValue(json: JSONObject, key: String, value: Any?): RuntimeException = ParsingErrors.invalidValue(json, key, value)
