package com.chartboost.heliumsdk.impl;

/** The two feature flags read from the flag file (see {@link FeatureFlagFileStore}). */
public final class FeatureFlags {
    public static volatile boolean O8OiIi811;
    public static volatile boolean 〇OO1Q;

    private FeatureFlags() {
    }
}
