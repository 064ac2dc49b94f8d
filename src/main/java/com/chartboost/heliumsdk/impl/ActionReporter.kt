package com.chartboost.heliumsdk.impl

/** Reports a received action as an analytics event through the shared [EventTracker]. */
object ActionReporter {
    const val EVENT = "receiver_action"

    @JvmStatic
    fun report(action: String) = EventTracker.track(EVENT, mapOf("action" to action))
}
