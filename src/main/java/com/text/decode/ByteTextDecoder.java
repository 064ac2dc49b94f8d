package com.text.decode;

/**
 * Passes a hidden string through {@link com.t.o.ByteDecoder}: its bytes as text, no key applied.
 */
public final class ByteTextDecoder {
    private ByteTextDecoder() {
    }

    /** The byte at offset as a character, no key applied. */
    public static char decodeChar(byte[] bytes, int offset) {
        return (char) (bytes[offset] & 0xFF);
    }
}
