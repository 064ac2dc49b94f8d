package com.chartboost.heliumsdk.impl

/**
 * Tracks an event of the ad adapters, as [EventLogger] does.
 */
object AdapterEventLogger {
    fun logEvent(eventName: String, data: Map<String, String?>) {
        EventLogger.logEvent(eventName, data)
    }
}
