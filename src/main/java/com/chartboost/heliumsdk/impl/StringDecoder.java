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

    /** The byte at offset as a character, no key applied. */
    public static char decodeChar(byte[] bytes, int offset) {
        return (char) (bytes[offset] & 0xFF);
    }
}
