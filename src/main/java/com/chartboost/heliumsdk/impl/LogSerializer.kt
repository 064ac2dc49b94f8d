package com.chartboost.heliumsdk.impl

import com.google.gson.Gson

/** Turns [LogEvent]s into the JSON text the log service stores. */
object LogSerializer {
    private val gson = Gson()

    fun serialize(event: LogEvent): String = gson.toJson(event)
}
