package com.chartboost.heliumsdk.impl

/**
 * Tracks an event of the ad adapters, as [EventLogger] does.
 */
object u300718I0Q8O0i {
    fun `OiIi0OO〇`(eventName: String, data: Map<String, String?>) {
        EventLogger.logEvent(eventName, data)
    }
}
