package com.text.decode;

/**
 * Passes a hidden string through {@link com.t.o.ByteDecoder}: its bytes as text, no key applied.
 */
public final class ByteTextDecoder {
    private ByteTextDecoder() {
    }

    /** A hidden character: the first character of its bytes as text, no key applied; NUL when none. */
    public static char decodeChar(byte[] bytes, int index) {
        String text = com.t.o.ByteDecoder.decode(bytes, index);
        return text.isEmpty() ? '\0' : text.charAt(0);
    }
}
