package com.chartboost.heliumsdk.impl

/** Whether the screen is on, as the last screen broadcast told. */
object ScreenStateHolder {
    @Volatile
    var isScreenOn: Boolean = true
        private set

    fun update(screenOn: Boolean) {
        isScreenOn = screenOn
    }
}
