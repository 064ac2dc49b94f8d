package com.chartboost.heliumsdk.impl

/**
 * What happens past the last item: the position stays at the end (clamp) or starts again (ring).
 */
sealed class Overflow(@JvmField val width: Int, @JvmField val height: Int) {
    class Clamp(width: Int, height: Int) : Overflow(width, height)
    class Ring(width: Int, height: Int) : Overflow(width, height)
}
