package com.chartboost.heliumsdk.impl

/**
 * Formats an ad slot for an event, as [SlotKeys] does.
 */
object ValueFormatter {
    @JvmStatic
    val instance: ValueFormatter
        get() = this

    fun format(slotId: Int): String = SlotKeys.keyFor(slotId)
}
