package com.chartboost.heliumsdk.impl

import org.json.JSONObject

object JsonValueReader {
    /** The value under [key], converted and checked by [validator]; throws where missing or refused. */
    fun <T : Any> read(json: JSONObject, key: String, converter: (Any) -> T?, validator: Predicate): T =
        JsonParser.readValue(json, key, converter, validator, null)

    /** As [read], but null where [key] is missing or refused (then reported to [logger]). */
    fun <T : Any> readOptional(json: JSONObject, key: String, converter: (Any) -> T?, validator: Predicate, logger: Envelope): T? =
        JsonParser.readOptional(json, key, logger) { read(json, key, converter, validator) }
}
