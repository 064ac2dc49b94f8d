package com.chartboost.heliumsdk.impl

/** The app's lifecycle events that trackers hear. */
object LifecycleEvents {
    enum class Event { APP_FOREGROUND, APP_BACKGROUND }
}
