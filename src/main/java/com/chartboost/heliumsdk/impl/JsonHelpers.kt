package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object JsonHelpers {
    /** Checks the parsing environment and the JSON, and gives the environment's error logger. */
    fun loggerOf(env: Environment2, envName: String, json: JSONObject, jsonName: String): Envelope =
        SharedHelpers.requireLogger(env, envName, json, jsonName)

    /**
     * The raw value under [key] of [source], checked by [validator] where one is given; throws
     * where it is missing or refused. [mask] tells which arguments the caller left at their defaults.
     */
    fun readField(
        env: Environment2, envName: String, json: JSONObject, jsonName: String, source: JSONObject, key: String,
        validator: Predicate?, logEnv: Environment2, mask: Int
    ): Any {
        loggerOf(env, envName, json, jsonName)
        return JsonParser.readValue(source, key, { it }, validator, null)
    }
}
