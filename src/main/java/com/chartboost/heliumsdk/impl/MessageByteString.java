package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Immutable bytes, such as the unknown fields a message keeps.
 */
public final class MessageByteString {
    public static final MessageByteString EMPTY = new MessageByteString(new byte[0]);

    private final byte[] bytes;

    private MessageByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A stream that collects bytes into a new instance. */
    public static Output newOutput() {
        return new Output();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** These bytes followed by the other's. */
    public MessageByteString concat(MessageByteString other) {
        if (other.bytes.length == 0) {
            return this;
        }
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new MessageByteString(joined);
    }

    public static final class Output extends ByteArrayOutputStream {
        /** The bytes written so far. */
        public MessageByteString toByteString() {
            return size() == 0 ? EMPTY : new MessageByteString(toByteArray());
        }
    }
}
