package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object JsonParsing {
    /** The objects of the array under [key], each built by [creator]; throws where missing or refused by [validator]. */
    fun <T : Any> readList(
        json: JSONObject, key: String, creator: (Environment2, JSONObject) -> T, validator: Validator<*>, logger: Envelope,
        env: Environment2
    ): List<T> = JsonParser.readList(json, key, { creator(env, it as JSONObject) }, validator)
}
