package com.chartboost.heliumsdk.impl

/**
 * The app's settings, one instance for the process.
 */
class ProcessSettings {
    /** The values signed requests carry. */
    @JvmField
    var O8OiIi811_5 = RequestSigningConfig()

    /** The user's id, handed to the ad SDK. */
    @JvmField
    var `〇OO1Q`: String? = null

    companion object `〇1Q1O` {
        private val instance by lazy { ProcessSettings() }

        fun `〇OO1Q`(): ProcessSettings = instance
    }
}
