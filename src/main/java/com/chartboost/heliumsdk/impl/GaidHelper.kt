package com.chartboost.heliumsdk.impl

import android.content.Context

/**
 * Reads the Google advertising ID through Play services' AdvertisingIdClient when the device has
 * it; without Play services (as here) there is none and the result is empty.
 */
object GaidHelper {
    fun fetchGaid(context: Context): String = try {
        val client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
        val info = client.getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, context)
        info?.javaClass?.getMethod("getId")?.invoke(info) as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
