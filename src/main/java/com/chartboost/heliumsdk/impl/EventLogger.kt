package com.chartboost.heliumsdk.impl

/**
 * Logs an ad event with its data through [EventTracker].
 */
object EventLogger {
    @JvmStatic
    val instance: EventLogger
        get() = this

    fun logEvent(eventType: String, data: Map<String, String?>) {
        EventTracker.track(eventType, data)
    }
}
