package com.chartboost.heliumsdk.impl

/**
 * The way content is scaled into its bounds, by its JSON value.
 */
enum class Scale(val value: String) {
    FILL("fill"),
    FIT("fit"),
    NO_SCALE("no_scale");

    companion object {
        @JvmField
        val fromString: (Any) -> Scale? = { raw -> values().firstOrNull { it.value == raw } }
    }
}
