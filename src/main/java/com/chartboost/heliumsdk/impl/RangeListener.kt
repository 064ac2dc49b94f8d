package com.chartboost.heliumsdk.impl

/**
 * Told when a range changes.
 */
fun interface RangeListener {
    fun onRangeChanged(range: RangeValue)
}
