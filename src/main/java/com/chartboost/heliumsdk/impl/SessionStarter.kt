package com.chartboost.heliumsdk.impl

/** Counts the sessions started, in [KeyValueStore]. */
object SessionStarter {
    private const val COUNT_KEY = "session_start_count"

    fun start() {
        KeyValueStore.putInt(COUNT_KEY, KeyValueStore.getInt2(COUNT_KEY, 0) + 1)
    }
}
