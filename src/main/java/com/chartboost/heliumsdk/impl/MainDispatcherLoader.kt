package com.chartboost.heliumsdk.impl

/** Holds the app's main-thread dispatcher, set by whoever provides it. */
object MainDispatcherLoader {
    @JvmStatic
    lateinit var dispatcher: MainDispatcher
}
