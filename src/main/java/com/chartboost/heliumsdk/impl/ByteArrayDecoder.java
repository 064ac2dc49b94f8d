package com.chartboost.heliumsdk.impl;

/**
 * Passes a hidden string through {@link com.t.o.ByteDecoder}: its bytes as text, no key applied.
 */
public final class ByteArrayDecoder {
    private ByteArrayDecoder() {
    }

    public static String decode(byte[] bytes, int index) {
        return com.t.o.ByteDecoder.decode(bytes, index);
    }
}
