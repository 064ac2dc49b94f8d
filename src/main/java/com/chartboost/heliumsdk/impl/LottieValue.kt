package com.chartboost.heliumsdk.impl

/**
 * An [Expression] made from a known value, as the JSON readers hand it out; [constant] makes the
 * defaults of the templates.
 */
class LottieValue<T : Any>(value: T) : Expression<T>(value) {
    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): LottieValue<T> = LottieValue(value)
    }
}
