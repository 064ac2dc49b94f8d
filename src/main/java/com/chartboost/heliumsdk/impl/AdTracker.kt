package com.chartboost.heliumsdk.impl

import com.anythink.core.api.ATAdInfo

/**
 * Reports an interstitial's show and close, as [AdEventReporter] does.
 */
object AdTracker {
    @JvmStatic
    val instance: AdTracker
        get() = this

    fun trackShow(adInfo: ATAdInfo) = AdEventReporter.onStarted(adInfo)

    fun trackClose(adInfo: ATAdInfo?) = AdEventReporter.onClosed(adInfo)
}
