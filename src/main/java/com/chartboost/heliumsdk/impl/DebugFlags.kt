package com.chartboost.heliumsdk.impl

/**
 * Debug settings.
 */
object DebugFlags {
    @JvmField
    var level: Int = 0
}
