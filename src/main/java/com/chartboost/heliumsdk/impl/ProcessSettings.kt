package com.chartboost.heliumsdk.impl

/**
 * The app's settings, one instance for the process.
 */
class ProcessSettings {
    /** The values signed requests carry. */
    @JvmField
    var signingConfig = RequestSigningConfig()

    /** The user's id, handed to the ad SDK. */
    @JvmField
    var userId: String? = null

    companion object Companion {
        private val instance by lazy { ProcessSettings() }

        fun instance(): ProcessSettings = instance
    }
}
