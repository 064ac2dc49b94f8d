package com.chartboost.heliumsdk.impl

/**
 * Lazy values.
 */
object IOIIOO1 {
    fun <T> `〇OO1Q`(initializer: () -> T): Lazy<T> = lazy(initializer)
}
