package com.chartboost.heliumsdk.impl

/**
 * The interpolators an animation may name in JSON, by their JSON value.
 */
enum class Easing(val value: String) {
    LINEAR("linear"),
    EASE_IN("ease_in"),
    EASE_OUT("ease_out"),
    EASE_IN_OUT("ease_in_out");

    object Converter {
        @JvmField
        val FROM_STRING: (Any) -> Easing? = { raw -> values().firstOrNull { it.value == raw } }
    }
}
