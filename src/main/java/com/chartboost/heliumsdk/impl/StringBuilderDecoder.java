package com.chartboost.heliumsdk.impl;

/** Appends a hidden string (passed through {@link StringDecoder}) and returns the built text. */
public final class StringBuilderDecoder {
    private StringBuilderDecoder() {
    }

    public static String appendAndBuild(byte[] data, int index, StringBuilder builder) {
        return builder.append(StringDecoder.decode(data, index)).toString();
    }
}
