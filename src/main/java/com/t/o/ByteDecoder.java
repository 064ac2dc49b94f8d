package com.t.o;

import java.nio.charset.StandardCharsets;

/**
 * Gives back a string that the code keeps as bytes: the bytes read as UTF-8 text, with no key
 * applied (the index names the hidden string and is not used to decode it).
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static String decode(byte[] bytes, int index) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String O8OiIi811(byte[] bytes, int index) {
        return decode(bytes, index);
    }

    public static String decipher(byte[] bytes, int index) {
        return decode(bytes, index);
    }

    public static String getDecoder(byte[] bytes, int index) {
        return decode(bytes, index);
    }
}
