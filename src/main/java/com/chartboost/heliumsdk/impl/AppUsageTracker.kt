package com.chartboost.heliumsdk.impl

/** How long the app has been tracked: the time since its first tracked use, kept in [KeyValueStore]. */
class AppUsageTracker private constructor() {
    fun getTrackedMillis(): Long {
        var since = KeyValueStore.getLong2(SINCE_KEY, 0L)
        if (since == 0L) {
            since = System.currentTimeMillis()
            KeyValueStore.putLong(SINCE_KEY, since)
        }
        return System.currentTimeMillis() - since
    }

    companion object {
        private const val SINCE_KEY = "app_usage_since"
        private val shared by lazy { AppUsageTracker() }

        fun getInstance(): AppUsageTracker = shared
    }
}
