package com.chartboost.heliumsdk.impl;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class RuntimeHelpers extends SdkUtilityHelpers {
    private RuntimeHelpers() {
    }
}
