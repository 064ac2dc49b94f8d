package com.chartboost.heliumsdk.impl

import com.anythink.core.api.ATAdInfo

/**
 * Counts each ad network's shows, and once an ad closes refreshes its placement's filter of the networks at
 * their cap.
 */
object AdEventReporter {
    fun onStarted(adInfo: ATAdInfo) {
        CounterStore.get(adInfo.networkFirmId.toString()).record()
    }

    fun onClosed(adInfo: ATAdInfo?) {
        val placementId = adInfo?.topOnPlacementId ?: return
        NetworkFilterManager.INSTANCE.updateFilterList(placementId)
    }
}
