package com.chartboost.heliumsdk.impl

/**
 * The app's settings, one instance for the process.
 */
class iIiQu300700 {
    /** The values signed requests carry. */
    @JvmField
    var O8OiIi811_5 = iQiQO80u3007011()

    /** The user's id, handed to the ad SDK. */
    @JvmField
    var `〇OO1Q`: String? = null

    companion object `〇1Q1O` {
        private val instance by lazy { iIiQu300700() }

        fun `〇OO1Q`(): iIiQu300700 = instance
    }
}
