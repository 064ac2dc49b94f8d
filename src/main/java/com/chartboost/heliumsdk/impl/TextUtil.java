package com.chartboost.heliumsdk.impl;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class TextUtil extends SdkUtilityHelpers {
    private TextUtil() {
    }

    public static int nextValue() {
        return randomFloatBits();
    }
}
