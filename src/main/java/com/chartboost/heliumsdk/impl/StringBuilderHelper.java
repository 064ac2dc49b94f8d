package com.chartboost.heliumsdk.impl;

/** Appends hidden strings (passed through {@link StringDecoder}) and values to builders. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static void appendDecoded(byte[] data, int index, StringBuilder builder, String value) {
        builder.append(StringDecoder.decode(data, index)).append(value);
    }

    public static void appendDecodedInt(byte[] data, int index, StringBuilder builder, int value) {
        builder.append(StringDecoder.decode(data, index)).append(value);
    }

    public static String joinDecoded(byte[] data, int index, StringBuilder builder, String value) {
        return builder.append(StringDecoder.decode(data, index)).append(value).toString();
    }

    /** As joinDecoded, with the value closed by a parenthesis. */
    public static String joinDecodedClosed(byte[] data, int index, StringBuilder builder, String value) {
        return builder.append(StringDecoder.decode(data, index)).append(value).append(')').toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
