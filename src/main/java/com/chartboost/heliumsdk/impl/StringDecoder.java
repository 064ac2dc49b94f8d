package com.chartboost.heliumsdk.impl;

/**
 * Passes a hidden string through {@link com.t.o.ByteDecoder}: its bytes as text, no key applied.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int index) {
        return com.t.o.ByteDecoder.decode(bytes, index);
    }

    public static String O8OiIi811(byte[] bytes, int index) {
        return com.t.o.ByteDecoder.decode(bytes, index);
    }

    /** A hidden character: the first character of its bytes as text, no key applied; NUL when none. */
    public static char decodeChar(byte[] bytes, int index) {
        String text = com.t.o.ByteDecoder.decode(bytes, index);
        return text.isEmpty() ? '\0' : text.charAt(0);
    }
}
