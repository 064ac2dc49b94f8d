package com.chartboost.heliumsdk.impl;

import okio.ByteString;

/**
 * Bytes to digest and print, over okio's ByteString.
 */
public final class DigestBytes {
    public static final Factory FACTORY = new Factory();

    private final ByteString bytes;

    private DigestBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The MD5 digest of these bytes. */
    public DigestBytes md5() {
        return new DigestBytes(bytes.md5());
    }

    /** These bytes as lower-case hex. */
    public String hex() {
        return bytes.hex();
    }

    /** The MD5 digest of these bytes as lower-case hex. */
    public String md5Hex() {
        return bytes.md5().hex();
    }

    public static final class Factory {
        /** The UTF-8 bytes of the text. */
        public DigestBytes encodeUtf8(String text) {
            return new DigestBytes(ByteString.encodeUtf8(text));
        }
    }
}
