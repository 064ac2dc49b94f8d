package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.util.HashMap;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use, and the few that
 * class lacks.
 */
public final class Utils extends SdkUtilityHelpers {
    private Utils() {
    }

    public static String appendDecodedNumber(byte[] bytes, int key, StringBuilder builder, int value) {
        return appendDecoded(bytes, key, builder, value);
    }

    /** Appends the hidden string and gives the whole text. */
    public static String toStringWithSuffix(byte[] bytes, int key, StringBuilder builder) {
        return appendDecoded(bytes, key, builder);
    }

    public static String toStringWithTrailer(byte[] bytes, int key, StringBuilder builder) {
        return appendDecoded(bytes, key, builder);
    }

    public static String stripEnds(String text, int prefixLength, int suffixLength) {
        return trimEnds(text, prefixLength, suffixLength);
    }

    public static HashMap<String, String> createMap(String key, String value) {
        return createSingleEntryMap(key, value);
    }

    public static void printThrowable(Exception e, PrintStream out, int code) {
        printAndExit(e, out, code);
    }

    public static int availableCount() {
        return randomInt();
    }

    public static int currentCount() {
        return randomInt();
    }
}
