package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class StringHelper extends SdkUtilityHelpers {
    private StringHelper() {
    }

    public static String join(String first, String second) {
        return concatTwo(first, second);
    }

    public static String joinChar(String text, char c) {
        return concatStringChar(text, c);
    }

    public static String quoteChar(String prefix, char c, String suffix) {
        return concatStringCharString(prefix, c, suffix);
    }

    public static String describeClass(Class<?> type, String suffix) {
        return concatClassString(type, suffix);
    }

    public static StringBuilder chainMessage(String a, String b, String c) {
        return newBuilderThreeStrings(a, b, c);
    }

    public static StringBuilder entryMessage(String a, String b, String c, String d) {
        return newBuilderFourStrings(a, b, c, d);
    }

    public static void printFlags(int flags, String text, PrintStream out) {
        printlnIntString(flags, text, out);
    }
}
