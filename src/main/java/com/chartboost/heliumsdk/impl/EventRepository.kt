package com.chartboost.heliumsdk.impl

/** Tracked events waiting for upload, in order. */
class EventRepository private constructor() {
    private val events = ArrayList<TrackedEvent>()

    fun add(event: TrackedEvent) = synchronized(events) { events.add(event) }

    fun pending(): List<TrackedEvent> = synchronized(events) { ArrayList(events) }

    fun remove(event: TrackedEvent) = synchronized(events) { events.remove(event) }

    companion object {
        private val shared by lazy { EventRepository() }

        fun getInstance(): EventRepository = shared
    }
}
