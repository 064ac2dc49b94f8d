package com.chartboost.heliumsdk.impl

/** Values computed on first use. */
object LazyProperties {
    /** A value computed by [initializer] the first time it is asked for, then kept. */
    class LazyValue<T>(initializer: () -> T) {
        private val value = kotlin.lazy(initializer)

        operator fun invoke(): T = value.value
    }

    fun <T> lazy(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
