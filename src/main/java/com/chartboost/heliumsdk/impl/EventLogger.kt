package com.chartboost.heliumsdk.impl

/**
 * Logs an ad event with its data.
 */
object EventLogger {
    private const val TAG = "EventLogger"

    @JvmStatic
    val instance: EventLogger
        get() = this

    fun logEvent(eventType: String, data: Map<String, String?>) {
        LogWrapper.info(TAG, "$eventType $data")
    }
}
