package com.chartboost.heliumsdk.impl

import java.net.NetworkInterface

/** The hardware address of the first network interface that has one, as "aa:bb:...", or "". */
class MacAddressProvider private constructor() {
    fun getMacAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.mapNotNull { it.hardwareAddress }
            ?.firstOrNull { it.isNotEmpty() }
            ?.joinToString(":") { "%02x".format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        private val shared by lazy { MacAddressProvider() }

        fun getInstance(): MacAddressProvider = shared
    }
}
