package com.chartboost.heliumsdk.impl

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether ads may go out now: a connected network, and no privacy restriction set for the user.
 */
class PrivacyStatus {
    @Volatile
    var restricted = false

    @Suppress("DEPRECATION")
    fun isAllowed(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    fun isRestricted(context: Context): Boolean = restricted

    companion object {
        @JvmStatic
        val value = PrivacyStatus()
    }
}
