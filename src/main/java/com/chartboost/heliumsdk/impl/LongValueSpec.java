package com.chartboost.heliumsdk.impl;

public final class LongValueSpec {
    public static final class Companion {
    }
    public static final LongValueSpec.Companion Companion = new LongValueSpec.Companion();
}
