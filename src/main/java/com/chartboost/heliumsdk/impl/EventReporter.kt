package com.chartboost.heliumsdk.impl

import android.util.Log

/**
 * The analytics event sink: each event is logged with its category and values. The analytics
 * server it would report to is not part of this build.
 */
class EventReporter private constructor() {
    fun logEvent(event: String, category: String, values: Map<String, String>) {
        Log.i(TAG, "$event [$category] $values")
    }

    companion object {
        private const val TAG = "EventReporter"
        private val shared by lazy { EventReporter() }

        fun getInstance(): EventReporter = shared
    }
}
