package com.chartboost.heliumsdk.impl;

public final class NumericLimits {
    public static final class Companion {
    }
    public static final class Bounds {
    }
    public static final NumericLimits.Companion Companion = new NumericLimits.Companion();
    public static final NumericLimits.Bounds NON_NEGATIVE = new NumericLimits.Bounds();
}
