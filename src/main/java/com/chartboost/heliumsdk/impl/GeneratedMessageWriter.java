package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes generated messages through a {@link BufferedProtoWriter}.
 */
public final class GeneratedMessageWriter {
    private final BufferedProtoWriter writer;

    private GeneratedMessageWriter(BufferedProtoWriter writer) {
        this.writer = writer;
    }

    /** A writer to output that buffers bufferSize bytes. */
    public static GeneratedMessageWriter newInstance(OutputStream output, int bufferSize) {
        return new GeneratedMessageWriter(BufferedProtoWriter.newInstance(output, bufferSize));
    }

    /** The size of a message field: tag, length and the message. */
    public static int computeMessageSize(int fieldNumber, GeneratedMessage message) {
        int size = message.getSerializedSize();
        return BufferedProtoWriter.computeTagSize(fieldNumber) + BufferedProtoWriter.computeRawVarint32Size(size) + size;
    }

    /** The size of an int32 field. */
    public static int computeInt32Size(int fieldNumber, int value) {
        return BufferedProtoWriter.computeInt32Size(fieldNumber, value);
    }

    /** Writes a message field (wire type 2). */
    public void writeMessage(int fieldNumber, GeneratedMessage message) throws IOException {
        writer.writeTag(fieldNumber, 2);
        writer.writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    /** Writes an int32 field. */
    public void writeInt32(int fieldNumber, int value) throws IOException {
        writer.writeInt32(fieldNumber, value);
    }

    /** Writes bytes as they are, such as kept unknown fields. */
    public void writeRawBytes(MessageByteString bytes) throws IOException {
        writer.writeRawBytes(bytes.toByteArray());
    }

    /** Writes a bytes field (wire type 2). */
    public void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writer.writeTag(fieldNumber, 2);
        writer.writeRawVarint32(value.length);
        writer.writeRawBytes(value);
    }

    public void writeRawVarint64(long value) throws IOException {
        writer.writeRawVarint64(value);
    }

    public void writeRawBytes(byte[] value) throws IOException {
        writer.writeRawBytes(value);
    }

    public void flush() throws IOException {
        writer.flush();
    }
}
