package com.chartboost.heliumsdk.impl;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class StringHelpers extends SdkUtilityHelpers {
    private StringHelpers() {
    }

    public static String buildClassMessage(Class<?> type, StringBuilder builder, String suffix) {
        return appendClassNameAndSuffix(type, builder, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, int value, char c) {
        return appendIntCharBuild(builder, value, c);
    }
}
