package com.chartboost.heliumsdk.impl

import com.t.o.ByteDecoder

/**
 * Event tracker
 *
 * An implementation of [AnalyticsTracker] that stores tracked events and uploads pending ones
 *
 */
class EventTracker : AnalyticsTracker {

    companion object {
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 73)

        /** The process's tracker: [track] records into it, and the app's foreground/background reach it. */
        val shared by lazy { EventTracker() }

        /** Tracks an event through the process's shared tracker. */
        @JvmStatic
        fun track(eventType: String, data: Map<String, String?>?) = shared.trackEvent(eventType, data)
    }

    private val scope: CoroutineScopeType = CoroutineScopes.of(SupervisorJobs.create() + CoroutineDispatchers.IO)

    override fun trackEvent(eventType: String, data: Map<String, String?>?) {
        val metrics = EventMetricsFactory.create(eventType, data)
        val event = TrackedEvent(category = metrics.category, name = metrics.name, payload = metrics.payload)
        EventRepository.getInstance().add(event)
    }

    override fun onEvent(event: LifecycleEvents.Event) {
        SdkConfig.getLogger().logDebug(StringDecoder.decode(byteArrayOf(), 229), ByteDecoder.decode(byteArrayOf(), 160) + event.name)
        if (EventCounter.count(1) > 0) {
            scope.launchTask {
                if (EventUploader.getInstance().hasPendingEvents()) {
                    EventUploader.getInstance().uploadPendingEvents()
                }
            }
        }
    }

    override fun isEnabled(): Boolean = true
}
