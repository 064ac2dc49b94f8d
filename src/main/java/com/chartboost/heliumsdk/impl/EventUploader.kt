package com.chartboost.heliumsdk.impl

/** Hands the pending tracked events to [LogUploader]; an event that cannot be handed on stays pending. */
class EventUploader private constructor() {
    fun hasPendingEvents(): Boolean = EventRepository.getInstance().pending().isNotEmpty()

    fun uploadPendingEvents() {
        for (event in EventRepository.getInstance().pending()) {
            try {
                LogUploader.INSTANCE.sendLog(LogEvent(event.id, event.name, event.payload))
                EventRepository.getInstance().remove(event)
            } catch (e: Exception) {
                SdkLogger.logError("EventUploader", "upload failed: ${event.name}", e)
            }
        }
    }

    companion object {
        private val shared by lazy { EventUploader() }

        fun getInstance(): EventUploader = shared
    }
}
