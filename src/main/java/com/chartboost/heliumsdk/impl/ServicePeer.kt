package com.chartboost.heliumsdk.impl

import android.content.Context
import android.content.Intent

/**
 * The receiver peer that a forwarding receiver hands on to: it keeps the actions of the intents
 * and the events it receives until it is stopped.
 */
class ServicePeer : ReceiverDelegate {
    val receivedActions = mutableListOf<String?>()
    val receivedEvents = mutableListOf<ReceivedEvent>()

    override fun onReceive(context: Context, intent: Intent) {
        receivedActions.add(intent.action)
    }

    override fun onStop() {
        receivedActions.clear()
        receivedEvents.clear()
    }

    override fun onEvent(event: ReceivedEvent) {
        receivedEvents.add(event)
    }
}
