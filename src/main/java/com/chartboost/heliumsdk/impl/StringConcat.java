package com.chartboost.heliumsdk.impl;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class StringConcat extends SdkUtilityHelpers {
    private StringConcat() {
    }

    public static String concatCharSuffix(String prefix, char c, String suffix) {
        return concatStringCharString(prefix, c, suffix);
    }

    /** Appends the hidden separator and the text, and gives the whole message. */
    public static String joinDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return appendDecodedAndString(bytes, key, builder, text);
    }

    public static String concatDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return appendDecodedAndString(bytes, key, builder, text);
    }
}
