package com.chartboost.heliumsdk.impl

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * JSON reading and writing; text that does not parse gives null.
 */
object SafeJsonConverter {
    private val gson = Gson()

    fun fromJsonAsAny(json: String?, type: Class<*>): Any? = fromJson(json, type)

    fun <T> fromJson(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }

    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }
}
