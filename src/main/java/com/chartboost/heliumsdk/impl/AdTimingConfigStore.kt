package com.chartboost.heliumsdk.impl

/**
 * The latest ad timing config that the remote config delivered, and the listeners told when a new one arrives.
 */
class AdTimingConfigStore private constructor() {
    @JvmField
    val updates = Updates()

    @Volatile
    private var config: Config? = null

    fun latestConfig(): Config? = config

    /** Keeps a new config and tells the listeners. */
    fun update(config: Config) {
        this.config = config
        updates.notify(config)
    }

    /** A delivered config: its ad timing part, if any. */
    class Config(private val timing: Timing?) {
        fun timing(): Timing? = timing
    }

    /** Two ad slots' modes and delays (in seconds), as text. */
    class Timing(
        private val firstMode: String?,
        private val firstDelaySeconds: String?,
        private val secondMode: String?,
        private val secondDelaySeconds: String?
    ) {
        fun firstMode(): String? = firstMode

        fun firstDelaySeconds(): String? = firstDelaySeconds

        fun secondMode(): String? = secondMode

        fun secondDelaySeconds(): String? = secondDelaySeconds
    }

    class Updates {
        private val listeners = java.util.concurrent.CopyOnWriteArrayList<(Config) -> Unit>()

        fun addListener(listener: (Config) -> Unit) {
            listeners.add(listener)
        }

        internal fun notify(config: Config) {
            listeners.forEach { it(config) }
        }
    }

    companion object {
        private val instance = AdTimingConfigStore()

        @JvmStatic
        fun getInstance(): AdTimingConfigStore = instance
    }
}
