package com.chartboost.heliumsdk.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A [BroadcastReceiver] to listen for changes to the screen state.
 * This will lead to a call to the corresponding method in [ScreenStateHolder] to update the screen state.
 */
class ScreenStateReceiver : BroadcastReceiver() {

    /**
     * A method called when the broadcast is received.
     *
     * @param context Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 140)) {
            ScreenStateHolder.update(true)
        } else if (intent?.action ?: null == StringDecoder.decode(byteArrayOf(), 65)) {
            ScreenStateHolder.update(false)
        }
    }
}
