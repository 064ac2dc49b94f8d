package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wire format that {@link BufferedProtoWriter} writes: tags, varints and raw bytes.
 * Reads byte by byte from its stream, so it never takes more than a message's own bytes.
 */
public class CodedInputStream {
    private final InputStream input;
    private int lastTag;

    public CodedInputStream(InputStream input) {
        this.input = input;
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        int first = input.read();
        if (first == -1) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32(first);
        if ((lastTag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    public int readRawVarint32() throws IOException {
        return readRawVarint32(readRawByte());
    }

    private int readRawVarint32(int first) throws IOException {
        long result = 0;
        int b = first;
        for (int shift = 0; shift < 64; shift += 7) {
            result |= (long) (b & 127) << shift;
            if ((b & 128) == 0) {
                return (int) result;
            }
            b = readRawByte();
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = input.read(bytes, read, size - read);
            if (n == -1) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            read += n;
        }
        return bytes;
    }

    private int readRawByte() throws IOException {
        int b = input.read();
        if (b == -1) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return b;
    }
}
