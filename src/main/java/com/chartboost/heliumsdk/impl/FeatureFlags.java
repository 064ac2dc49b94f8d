package com.chartboost.heliumsdk.impl;

/** The two feature flags read from the flag file (see {@link FeatureFlagFileStore}). */
public final class FeatureFlags {
    public static volatile boolean firstFlag;
    public static volatile boolean secondFlag;

    private FeatureFlags() {
    }
}
