package com.chartboost.heliumsdk.impl;

public final class StringMatcherConfig {
    public static final class Companion {
    }
    public static final StringMatcherConfig.Companion Companion = new StringMatcherConfig.Companion();
}
