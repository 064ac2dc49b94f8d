package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * The parts of a layout that its JSON readers build.
 */
class Layout {
    /** A layout's style: its "mode". */
    class Style(@JvmField val mode: Expression<Mode>) {
        enum class Mode(val value: String) {
            LIGHT("light"),
            DARK("dark");

            companion object {
                @JvmField
                val fromString: (Any) -> Mode? = { raw -> values().firstOrNull { it.value == raw } }
            }
        }

        companion object {
            @JvmField
            val CREATOR: (Environment2, JSONObject) -> Style = { env, json -> Style(StyleModeReader("mode", json, env)) }
        }
    }
}
