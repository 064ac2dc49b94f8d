package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads generated messages: tags, varints, nested messages, and fields to keep as unknown.
 */
public final class GeneratedMessageReader {
    private final InputStream input;
    private int lastTag;

    public GeneratedMessageReader(InputStream input) {
        this.input = input;
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        int first = input.read();
        if (first == -1) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64(first);
        if ((lastTag >>> 3) == 0) {
            throw new GeneratedMessageParseException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** An int32 field's value. */
    public int readInt32() throws IOException {
        return (int) readRawVarint64(readRawByte());
    }

    /** A bytes field's value: its length, then that many bytes. */
    public byte[] readByteArray() throws IOException {
        return readRawBytes(readInt32());
    }

    /** A nested message: its length, then exactly that many bytes parsed by parser. */
    public <T> T readMessage(GeneratedMessageParser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException {
        byte[] bytes = readByteArray();
        return parser.parsePartialFrom(new GeneratedMessageReader(new ByteArrayInputStream(bytes)), extensionRegistry);
    }

    /**
     * Reads the field of this tag and copies it, tag included, to output. False for an end-group
     * tag, which ends the enclosing message or group.
     */
    public boolean skipField(int tag, GeneratedMessageWriter output) throws IOException {
        switch (tag & 7) {
            case 0:
                long value = readRawVarint64(readRawByte());
                output.writeRawVarint64(tag);
                output.writeRawVarint64(value);
                return true;
            case 1:
                output.writeRawVarint64(tag);
                output.writeRawBytes(readRawBytes(8));
                return true;
            case 2:
                byte[] bytes = readRawBytes(readInt32());
                output.writeRawVarint64(tag);
                output.writeRawVarint64(bytes.length);
                output.writeRawBytes(bytes);
                return true;
            case 3:
                output.writeRawVarint64(tag);
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner, output));
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new GeneratedMessageParseException("Protocol message end-group tag did not match expected tag.");
                }
                output.writeRawVarint64(lastTag);
                return true;
            case 4:
                return false;
            case 5:
                output.writeRawVarint64(tag);
                output.writeRawBytes(readRawBytes(4));
                return true;
            default:
                throw new GeneratedMessageParseException("Protocol message tag had invalid wire type.");
        }
    }

    private long readRawVarint64(int first) throws IOException {
        long result = 0;
        int b = first;
        for (int shift = 0; shift < 64; shift += 7) {
            result |= (long) (b & 127) << shift;
            if ((b & 128) == 0) {
                return result;
            }
            b = readRawByte();
        }
        throw new GeneratedMessageParseException("CodedInputStream encountered a malformed varint.");
    }

    private byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new GeneratedMessageParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = input.read(bytes, read, size - read);
            if (n == -1) {
                throw truncated();
            }
            read += n;
        }
        return bytes;
    }

    private int readRawByte() throws IOException {
        int b = input.read();
        if (b == -1) {
            throw truncated();
        }
        return b;
    }

    private static GeneratedMessageParseException truncated() {
        return new GeneratedMessageParseException(InvalidProtocolBufferException.truncatedMessage().getMessage());
    }
}
