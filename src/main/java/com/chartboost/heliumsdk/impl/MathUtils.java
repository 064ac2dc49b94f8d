package com.chartboost.heliumsdk.impl;

/** Number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** (to - from) * fraction + base: with base == from, the point fraction of the way from from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
