package com.chartboost.heliumsdk.impl

/**
 * The key an ad slot is reported under.
 */
object SlotKeys {
    fun keyFor(slotId: Int): String = slotId.toString()
}
