package com.chartboost.heliumsdk.impl;

public final class LongValues {
    public static final class Companion {
    }
    public static final LongValues.Companion Companion = new LongValues.Companion();
    public static final LongValues.Companion COMPANION = new LongValues.Companion();
}
