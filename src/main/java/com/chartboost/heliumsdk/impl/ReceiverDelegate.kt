package com.chartboost.heliumsdk.impl

/** A receiver that a forwarding receiver hands its intents, events and stop on to. */
interface ReceiverDelegate : Receiver {
    fun onStop()

    fun onEvent(event: ReceivedEvent)
}
