package com.chartboost.heliumsdk.impl;

/**
 * Passes a hidden string through {@link com.t.o.ByteDecoder}: its bytes as text, no key applied.
 */
public final class u300788iiiu30070u3007 {
    private u300788iiiu30070u3007() {
    }

    public static String O8OiIi811(byte[] bytes, int index) {
        return com.t.o.ByteDecoder.decode(bytes, index);
    }
}
