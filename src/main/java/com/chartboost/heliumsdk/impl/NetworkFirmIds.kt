package com.chartboost.heliumsdk.impl

/**
 * The ad networks (firm ids) that have a show cap configured.
 */
object NetworkFirmIds {
    @JvmStatic
    val instance: NetworkFirmIds
        get() = this

    fun getFirmIds(): List<Int> = NetworkFilterManager.INSTANCE.configs.map { it.firmId }

    fun contains(firmId: Int): Boolean = firmId in getFirmIds()
}
