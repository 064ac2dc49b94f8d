package com.chartboost.heliumsdk.impl

/**
 * Turns the values of expressions into their text.
 */
abstract class ValueStringConverter<T>(
    @JvmField val errorCollectors: ErrorCollectors,
    @JvmField val expressionsRuntimeProvider: ExpressionsRuntimeProvider
) {
    abstract fun toLongString(value: Any): String
}
