package com.t.o;

/**
 * Passes a hidden string through {@link com.t.o.ByteDecoder}: its bytes as text, no key applied.
 */
public final class qwSv {
    private qwSv() {
    }

    public static String O8OiIi811(byte[] bytes, int index) {
        return com.t.o.ByteDecoder.decode(bytes, index);
    }
}
