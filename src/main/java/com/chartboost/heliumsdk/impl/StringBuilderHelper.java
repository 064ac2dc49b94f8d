package com.chartboost.heliumsdk.impl;

/** Appends hidden strings (passed through {@link StringDecoder}) and values to builders. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static void appendDecoded(byte[] data, int index, StringBuilder builder, String value) {
        builder.append(StringDecoder.decode(data, index)).append(value);
    }
}
