package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use, and the few that
 * class lacks.
 */
public final class CommonUtils extends SdkUtilityHelpers {
    private CommonUtils() {
    }

    public static String classWithSuffix(Class<?> type, String suffix) {
        return concatClassString(type, suffix);
    }

    public static String appendClassWithSuffix(Class<?> type, StringBuilder builder, String suffix) {
        return appendClassNameAndSuffix(type, builder, suffix);
    }

    public static String appendClassToBuilder(Class<?> type, StringBuilder builder) {
        return appendClassNameReturn(type, builder);
    }

    /** Appends the hidden string, then the value. */
    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, String value) {
        return appendDecodedAndString(bytes, key, builder, value);
    }

    public static void printInt(int value, String text, PrintStream out) {
        printlnIntString(value, text, out);
    }

    public static void printStringWithInt(String text, int value, PrintStream out) {
        printlnConcatInt(text, value, out);
    }

    public static void printBuilderWithInt(StringBuilder builder, int value, PrintStream out) {
        printlnBuilderWithInt(builder, value, out);
    }
}
