package com.chartboost.heliumsdk.impl

import android.util.Log

/**
 * Writes the SDK's log lines through [Log].
 */
object SdkLogger {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
