package com.chartboost.heliumsdk.impl

import android.view.animation.Interpolator

/**
 * Interpolator read from a table of [values] sampled at equal steps over 0..1; between two samples
 * the value is interpolated linearly. Input at or past either end gives that end (0 or 1).
 */
abstract class CurveBase(private val values: FloatArray) : Interpolator {
    private val stepSize = 1f / (values.size - 1)

    override fun getInterpolation(input: Float): Float {
        if (input >= 1f) return 1f
        if (input <= 0f) return 0f
        val index = minOf((input * (values.size - 1)).toInt(), values.size - 2)
        val weight = (input - index * stepSize) / stepSize
        return values[index] + weight * (values[index + 1] - values[index])
    }
}
