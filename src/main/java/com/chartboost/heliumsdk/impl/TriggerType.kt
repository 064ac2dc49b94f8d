package com.chartboost.heliumsdk.impl

/**
 * The event that starts a transition, by its JSON value.
 */
enum class TriggerType(val value: String) {
    STATE_CHANGE("state_change"),
    VISIBILITY_CHANGE("visibility_change");

    companion object {
        @JvmField
        val fromString: (Any) -> TriggerType? = { raw -> values().firstOrNull { it.value == raw } }
    }
}
