package com.chartboost.heliumsdk.impl

/**
 * The answer of a [LoadListener] check: [allowed] only when the ad may go ahead, else [reason] says why not.
 */
class AdResult private constructor(val allowed: Boolean, val reason: String) {
    override fun toString(): String = reason

    companion object {
        fun ready() = AdResult(true, "ready")

        fun noNetwork() = AdResult(false, "no network")

        fun privacyBlocked() = AdResult(false, "blocked by privacy settings")

        fun activityAvailable() = AdResult(false, "an activity is in the foreground")

        fun notEnabled() = AdResult(false, "not enabled")
    }
}
