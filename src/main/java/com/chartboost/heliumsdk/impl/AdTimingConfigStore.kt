package com.chartboost.heliumsdk.impl

/**
 * The latest ad timing config that the remote config delivered, and the listeners told when a new one arrives.
 */
class AdTimingConfigStore private constructor() {
    @JvmField
    val `I1II801I1Q〇` = Updates()

    @Volatile
    private var config: Config? = null

    fun Q18i0(): Config? = config

    /** Keeps a new config and tells the listeners. */
    fun update(config: Config) {
        this.config = config
        `I1II801I1Q〇`.notify(config)
    }

    /** A delivered config: its ad timing part, if any. */
    class Config(private val timing: Timing?) {
        fun `OiIi0OO〇`(): Timing? = timing
    }

    /** Two ad slots' modes and delays (in seconds), as text. */
    class Timing(
        private val firstMode: String?,
        private val firstDelaySeconds: String?,
        private val secondMode: String?,
        private val secondDelaySeconds: String?
    ) {
        fun `I1II801I1Q〇`(): String? = firstMode

        fun `〇OO1Q`(): String? = firstDelaySeconds

        fun `〇1Q1O`(): String? = secondMode

        fun `OiIi0OO〇`(): String? = secondDelaySeconds
    }

    class Updates {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Config) -> Unit>()

        fun Q18i0(listener: (Config) -> Unit) {
            listeners.add(listener)
        }

        internal fun notify(config: Config) {
            listeners.forEach { it(config) }
        }
    }

    companion object {
        private val instance = AdTimingConfigStore()

        @JvmStatic
        fun `〇OO1Q`(): AdTimingConfigStore = instance
    }
}
