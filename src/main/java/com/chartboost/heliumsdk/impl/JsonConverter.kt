package com.chartboost.heliumsdk.impl

import com.google.gson.Gson

/** Converts values to and from JSON text with Gson. */
object JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String? = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
}
