/*
 * Sets the range's minimum to the given Long, then tells the owner the range changed.
 */
package com.chartboost.heliumsdk.impl

class MinValueUpdater(@JvmField val range: RangeValue, @JvmField val owner: RangeListener) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        range.setMinValue(value)
        owner.onRangeChanged(range)
    }
}
