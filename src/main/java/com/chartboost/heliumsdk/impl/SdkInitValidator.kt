/*
 * Decides whether an ad check passes. checkLoad, checkShow and checkBid all call resolveStatus,
 * which checks PrivacyStatus, then ActivityTracker, then DebugSettings, and returns the first
 * matching AdResult, otherwise ready.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context
import com.t.o.ByteDecoder

class OfflineBidManager: LoadListener {
    override fun checkLoad(context: Context, adType: String): AdResult = resolveStatus(context, adType)

    override fun checkShow(context: Context, adType: String): AdResult = resolveStatus(context, adType)

    /**
     * Determines the [AdResult] shared by every [LoadListener] check of this class.
     */
    private fun resolveStatus(context: Context, adType: String): AdResult {
        // Privacy checks run first, so they override a foreground activity and the debug settings.
        if (!PrivacyStatus.value.isAllowed(context)) {
            return AdResult.noNetwork()
        }

        if (PrivacyStatus.value.isRestricted(context)) return AdResult.privacyBlocked()

        // An activity in the foreground settles the check right away
        if (ActivityTracker.instance.isInForeground()) {
            val activity = ActivityTracker.instance.currentActivity
            LogWrapper.info(EncodedStrings.decode(byteArrayOf(), 79), EncodedStrings.decode(byteArrayOf(), 83) + activity)
            // A null currentActivity while in the foreground falls through to the ad-type checks.
            activity?.let { return AdResult.activityAvailable() }
        }

        // Only two decoded ad types read the debug sync settings; any other type returns ready.
        if (adType == EncodedStrings.decode(byteArrayOf(), 136)) {
            val debugSettings = DebugSettings.instance
            if (debugSettings.syncSettings == null) return AdResult.notEnabled()
            val debugSyncSettings = debugSettings.syncSettings
            // Missing sync settings, or settings that are not enabled, give notEnabled.
            if (debugSyncSettings != null && !debugSyncSettings.isEnabled) return AdResult.notEnabled()
        } else if (adType == EncodedStrings.decode(byteArrayOf(), 103)) {
            val debugSettings = DebugSettings.instance
            if (debugSettings.syncSettings == null) return AdResult.notEnabled()
            val debugSyncSettings = debugSettings.syncSettings
            // This type tests paused instead: the settings must exist and be paused.
            if (debugSyncSettings != null && !debugSyncSettings.paused) return AdResult.notEnabled()
        }
        return AdResult.ready()
    }

    /**
     * Name of this check
     */
    override val name: String
        get() = ByteDecoder.decode(byteArrayOf(), 26)

    override fun checkBid(context: Context, adType: String) = resolveStatus(context, adType)

    companion object Companion {
        private val encodedName = EncodedStrings.decode(byteArrayOf(), 81)
    }
}
