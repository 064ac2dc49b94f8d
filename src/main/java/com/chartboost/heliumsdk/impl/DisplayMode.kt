package com.chartboost.heliumsdk.impl

/**
 * The display mode of a layout, by its JSON value.
 */
enum class DisplayMode(val value: String) {
    AUTO("auto"),
    ALWAYS("always"),
    NEVER("never");

    companion object {
        @JvmField
        val fromString: (Any) -> DisplayMode? = { raw -> values().firstOrNull { it.value == raw } }
    }
}
