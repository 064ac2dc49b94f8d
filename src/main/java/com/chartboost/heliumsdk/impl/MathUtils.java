package com.chartboost.heliumsdk.impl;

/** Number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** (to - from) * fraction + base: with base == from, the point fraction of the way from from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** Rounds to the nearest int, as Kotlin's roundToInt; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
