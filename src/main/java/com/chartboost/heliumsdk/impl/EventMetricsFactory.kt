package com.chartboost.heliumsdk.impl

/** Turns a tracked event type and its values into an event: the category is the part before ':' if any. */
object EventMetricsFactory {
    fun create(eventType: String, data: Map<String, String?>?): TrackedEvent {
        val payload = data.orEmpty().mapValues { it.value ?: "" }
        return TrackedEvent(category = eventType.substringBefore(':', "event"), name = eventType, payload = payload)
    }
}
