package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An immutable run of bytes, as a bytes field holds it.
 */
public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public void copyTo(byte[] target, int sourceOffset, int targetOffset, int length) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, length);
    }

    public void writeTo(OutputStream out, int sourceOffset, int length) throws IOException {
        out.write(bytes, sourceOffset, length);
    }
}
