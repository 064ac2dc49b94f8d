package com.chartboost.heliumsdk.impl;

import okio.ByteString;

/**
 * Bytes to digest and print, over okio's ByteString.
 */
public final class DigestBytes {
    public static final O8OiIi811 〇8i〇8OI〇ii8i = new O8OiIi811();

    private final ByteString bytes;

    private DigestBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The MD5 digest of these bytes. */
    public DigestBytes 〇8i〇8OI〇ii8i() {
        return new DigestBytes(bytes.md5());
    }

    /** These bytes as lower-case hex. */
    public String I〇81〇〇8() {
        return bytes.hex();
    }

    /** The MD5 digest of these bytes as lower-case hex. */
    public String I1II801I1Q〇() {
        return bytes.md5().hex();
    }

    public static final class O8OiIi811 {
        /** The UTF-8 bytes of the text. */
        public DigestBytes OiIi0OO〇(String text) {
            return new DigestBytes(ByteString.encodeUtf8(text));
        }
    }
}
