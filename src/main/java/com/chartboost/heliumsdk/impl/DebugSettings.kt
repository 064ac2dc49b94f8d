package com.chartboost.heliumsdk.impl

/**
 * Debug switches of the ad layer: extra logging, and the sync settings that gate offline ads.
 */
object DebugSettings {
    @JvmStatic
    val instance: DebugSettings
        get() = this

    @Volatile
    var debugEnabled = false

    @Volatile
    var syncSettings: SyncSettings? = null

    fun isDebugEnabled(): Boolean = debugEnabled

    fun isDebug(): Boolean = debugEnabled
}
