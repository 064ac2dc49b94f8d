package com.chartboost.heliumsdk.impl

/**
 * What a [ShapeTemplate] resolves to.
 */
sealed class ShapeResult {
    class Resolved(@JvmField val value: Int) : ShapeResult()
}
