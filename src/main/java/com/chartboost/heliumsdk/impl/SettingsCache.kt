package com.chartboost.heliumsdk.impl

/**
 * The ad settings in use: the placements of the ad config, whose index is their slot, and the networks' show caps.
 */
object SettingsCache {
    @JvmStatic
    val instance: SettingsCache
        get() = this

    @Volatile
    var adConfig: AdConfig = AdConfig()

    val adItems: Map<Int, AdItem2>
        get() = NetworkFilterManager.INSTANCE.configs.associateBy { it.firmId }

    fun adItems(): Map<Int, AdItem2> = adItems

    fun slotIdFor(placementId: String): Int = adConfig.placementIds.indexOf(placementId)

    fun getSettings(placementId: String): Int = slotIdFor(placementId)
}
