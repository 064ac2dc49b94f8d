package com.chartboost.heliumsdk.impl

import android.view.Gravity

/**
 * Binds layouts; turns alignments into gravity.
 */
open class LayoutBinder {
    fun HorizontalAlignment.toLayoutGravity(vertical: VerticalAlignment): Int {
        val horizontal = when (this) {
            HorizontalAlignment.LEFT -> Gravity.LEFT
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.RIGHT
        }
        return horizontal or when (vertical) {
            VerticalAlignment.TOP -> Gravity.TOP
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
    }
}
