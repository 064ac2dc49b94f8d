package com.chartboost.heliumsdk.impl

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * JSON reading and writing; text that does not parse gives null.
 */
object SafeJsonConverter {
    private val gson = Gson()

    fun `〇OO1Q`(json: String?, type: Class<*>): Any? = O8OiIi811(json, type)

    fun <T> O8OiIi811(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }

    fun `〇1Q1O`(value: Any?): String? = value?.let { gson.toJson(it) }
}
