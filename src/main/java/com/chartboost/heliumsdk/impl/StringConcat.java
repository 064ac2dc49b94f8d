package com.chartboost.heliumsdk.impl;

/**
 * Static helpers for joining message parts.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatChar(String text, char c) {
        return text + c;
    }

    public static String concatCharSuffix(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** Appends the hidden separator and the text, and gives the whole message. */
    public static String joinDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return builder.append(StringDecoder.decode(bytes, key)).append(text).toString();
    }

    public static String concatDecoded(byte[] bytes, int key, StringBuilder builder, String text) {
        return joinDecoded(bytes, key, builder, text);
    }
}
