package com.chartboost.heliumsdk.impl

import android.content.Context
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import com.t.o.ByteDecoder

/**
 * This class listens for screen state broadcasts and display changes relying on
 * [BroadcastReceiver] and [DisplayManager.DisplayListener].
 */
class DisplayMonitor {

    //region Variables

    private var displayManager: DisplayManager? = null

    /**
     * [ScreenStateReceiver] instance used to receive the screen state broadcasts.
     */
    private val screenReceiver = ScreenStateReceiver()

    /**
     * [DisplayManager.DisplayListener] instance used to get system display events.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
            // No Op
        }

        override fun onDisplayRemoved(displayId: Int) {
            // No Op
        }

        override fun onDisplayChanged(displayId: Int) {
            val displayState = displayManager?.getDisplay(displayId)?.state

            val tag = ByteDecoder.decode(byteArrayOf(), 45)
            val builder = StringBuilder()
            SharedHelpers.appendDecoded(byteArrayOf(), 7, builder, displayId)
            LogWrapper.info(
                tag,
                builder.append(ByteDecoder.decode(byteArrayOf(), 157)).append(displayState)
                    .toString()
            )
        }
    }

    //endregion

    companion object {
        private val logTag: String = StringDecoder.decode(byteArrayOf(), 67)
    }

    /**
     * Register [BroadcastReceiver] to start listening for screen state and displayed info.
     *
     * @param context Android context.
     */
    fun register(context: Context) {
        // Register broadcast receiver to listen to screen changes.
        val filter = IntentFilter()
        filter.addAction(ByteDecoder.decode(byteArrayOf(), 61))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 158))

        ReceiverHelper.register(context, screenReceiver, filter)

        displayManager =
            context.getSystemService(ByteDecoder.decode(byteArrayOf(), 104)) as DisplayManager
        try {
            displayManager?.registerDisplayListener(
                displayListener,
                null
            )
        } catch (e: Throwable) {
            // No Op
        }
    }

    /**
     * Unregister the previously registered [BroadcastReceiver].
     *
     * @param context Android context.
     */
    fun unregister(context: Context) {
        // Unregister broadcast receiver and display listener.
        ReceiverHelper.unregister(context, screenReceiver)
        try {
            displayManager?.unregisterDisplayListener(displayListener)
        } catch (e: Throwable) {
            // No Op
        }
    }
}
