package com.chartboost.heliumsdk.impl

/** Lazy values with a chosen thread-safety mode. */
object Lazies {
    fun <T> lazy(mode: SafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}
