package com.chartboost.heliumsdk.impl

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns objects into JSON text and back, through Gson.
 */
object JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}
