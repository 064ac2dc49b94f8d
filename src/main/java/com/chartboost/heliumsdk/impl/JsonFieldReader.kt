package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object JsonFieldReader {
    /** The raw value under [key] of [source]; see [JsonHelpers.readField]. */
    fun readValue(
        env: Environment, envName: String, json: JSONObject, jsonName: String, source: JSONObject, key: String,
        validator: Predicate?, logEnv: Environment, mask: Int
    ): Any = JsonHelpers.readField(env, envName, json, jsonName, source, key, validator, logEnv, mask)
}
