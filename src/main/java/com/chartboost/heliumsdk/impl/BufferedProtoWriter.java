/*
 * Encodes values in the protocol-buffer wire format into a fixed byte array and sends that array
 * on to an OutputStream each time it fills. Every write ends in writeRawByte or one of the
 * writeRawBytes overloads, which move position and totalBytesWritten forward together, and
 * refreshBuffer empties the array and rewinds position. The static compute methods give the byte
 * counts that the matching write methods produce, so a caller can size a length prefix before
 * writing nested content. Bytes stay in the array until the next refresh, so flush must be called
 * at the end. With no stream, filling the array raises OutOfSpaceException.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedProtoWriter {
    /**
     * Staging array that every write fills first and that refreshBuffer writes out.
     */
    public final byte[] buffer;
    /**
     * Counts every byte accepted since construction, including bytes handed straight to output,
     * and refreshBuffer never resets it.
     */
    public int totalBytesWritten = 0;
    public final int limit;
    /**
     * Index of the next free slot, kept between 0 and limit.
     */
    public int position;
    /**
     * May be null, in which case all writing must fit within buffer.
     */
    public final OutputStream output;

    public static class OutOfSpaceException extends IOException {
        public OutOfSpaceException() {
            super("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
    }

    public BufferedProtoWriter(OutputStream output, byte[] buffer) {
        this.output = output;
        this.buffer = buffer;
        this.position = 0;
        this.limit = buffer.length;
    }

    public static BufferedProtoWriter newInstance(OutputStream output, int bufferSize) {
        return new BufferedProtoWriter(output, new byte[bufferSize]);
    }

    /**
     * Writes the first position bytes to output and rewinds to zero; with no output a full buffer
     * cannot be emptied, so this raises OutOfSpaceException.
     */
    public final void refreshBuffer() throws IOException {
        OutputStream outputStream = this.output;
        if (outputStream != null) {
            outputStream.write(this.buffer, 0, this.position);
            this.position = 0;
            return;
        }
        throw new OutOfSpaceException();
    }

    /**
     * Emits seven bits per byte, lowest group first, setting the high bit while more bits remain;
     * a negative value keeps its sign bits and so takes ten bytes.
     */
    public void writeRawVarint64(long value) throws IOException {
        while ((-128 & value) != 0) {
            writeRawByte((((int) value) & 127) | 128);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    // Negative values are sign-extended and always take ten bytes.
    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeRawVarint32Size(value);
        }
        return 10;
    }

    /**
     * The low three tag bits hold the wire type, so field 16 gives 128, which needs two bytes.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, MessageLite message) {
        return computeTagSize(fieldNumber) + computeMessageSizeNoTag(message);
    }

    /**
     * For a 300-byte body, the length prefix takes 2 bytes, so the result is 302.
     */
    public static int computeMessageSizeNoTag(MessageLite message) {
        int serializedSize = message.getSerializedSize();
        return computeRawVarint32Size(serializedSize) + serializedSize;
    }

    public static int computeBytesSizeNoTag(ByteSequence bytes) {
        int size = bytes.size();
        return computeRawVarint32Size(size) + size;
    }

    /**
     * Each mask clears the bits that fit in one more seven-bit group; 300 clears the -16384 mask
     * and takes 2 bytes, and any negative int takes 5.
     */
    public static int computeRawVarint32Size(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    /**
     * Same scheme over 64 bits; only values with the top bit set need ten bytes.
     */
    public static int computeRawVarint64Size(long value) {
        if ((value & ~0x7fL) == 0L) {
            return 1;
        }
        if ((value & ~0x3fffL) == 0L) {
            return 2;
        }
        if ((value & ~0x1fffffL) == 0L) {
            return 3;
        }
        if ((value & ~0xfffffffL) == 0L) {
            return 4;
        }
        if ((value & ~0x7ffffffffL) == 0L) {
            return 5;
        }
        if ((value & ~0x3ffffffffffL) == 0L) {
            return 6;
        }
        if ((value & ~0x1ffffffffffffL) == 0L) {
            return 7;
        }
        if ((value & ~0xffffffffffffffL) == 0L) {
            return 8;
        }
        if ((value & 0x8000000000000000L) == 0L) {
            return 9;
        }
        return 10;
    }

    /**
     * Always eight bytes, least significant first.
     */
    public void writeRawLittleEndian64(long value) throws IOException {
        writeRawByte(((int) value) & 255);
        writeRawByte(((int) (value >> 8)) & 255);
        writeRawByte(((int) (value >> 16)) & 255);
        writeRawByte(((int) (value >> 24)) & 255);
        writeRawByte(((int) (value >> 32)) & 255);
        writeRawByte(((int) (value >> 40)) & 255);
        writeRawByte(((int) (value >> 48)) & 255);
        writeRawByte(((int) (value >> 56)) & 255);
    }

    public final void writeRawLittleEndian32(int value) throws IOException {
        writeRawByte(value & 255);
        writeRawByte((value >> 8) & 255);
        writeRawByte((value >> 16) & 255);
        writeRawByte((value >> 24) & 255);
    }

    /**
     * The wire type goes in the low three bits, so field 2 with wire type 2 gives 18.
     */
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    /**
     * The bare shift leaves wire type 0 (varint), so field 1 gets tag byte 8; negatives go through
     * the 64-bit path to take ten bytes, matching computeInt32SizeNoTag.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        writeRawVarint32(fieldNumber << 3);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public final void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    /**
     * Encoded exactly like writeInt32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        writeRawVarint32(fieldNumber << 3);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public final void writeEnumNoTag(int value) throws IOException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    /**
     * Fills the remaining space and flushes, then buffers the rest if it fits or writes it
     * straight to output; with limit 8, position 6 and 20 bytes, 2 are buffered, 8 are flushed and
     * 18 go out directly.
     */
    public final void writeRawBytes(byte[] value) throws IOException {
        int length = value.length;
        int position = this.position;
        int space = this.limit - position;
        if (space >= length) {
            System.arraycopy(value, 0, this.buffer, position, length);
            this.position += length;
            this.totalBytesWritten += length;
            return;
        }
        System.arraycopy(value, 0, this.buffer, position, space);
        int offset = 0 + space;
        int remaining = length - space;
        this.position = this.limit;
        this.totalBytesWritten += space;
        refreshBuffer();
        if (remaining <= this.limit) {
            System.arraycopy(value, offset, this.buffer, 0, remaining);
            this.position = remaining;
        } else {
            this.output.write(value, offset, remaining);
        }
        this.totalBytesWritten += remaining;
    }

    /**
     * Writes the tag with wire type 2, then the length, then the body; getSerializedSize must
     * match what writeTo emits, or the prefix misstates the body length.
     */
    public final void writeMessage(int fieldNumber, MessageLite message) throws IOException {
        writeRawVarint32((fieldNumber << 3) | 2);
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    public final void writeBytesNoTag(ByteSequence bytes) throws IOException {
        writeRawVarint32(bytes.size());
        writeRawBytes(bytes);
    }

    /**
     * Splits the data the same way as the array overload, using copyTo on the sequence.
     */
    public final void writeRawBytes(ByteSequence bytes) throws IOException {
        int size = bytes.size();
        int position = this.position;
        int space = this.limit - position;
        if (space >= size) {
            bytes.copyTo(this.buffer, 0, position, size);
            this.position += size;
            this.totalBytesWritten += size;
            return;
        }
        bytes.copyTo(this.buffer, 0, position, space);
        int offset = 0 + space;
        int remaining = size - space;
        this.position = this.limit;
        this.totalBytesWritten += space;
        refreshBuffer();
        if (remaining <= this.limit) {
            bytes.copyTo(this.buffer, offset, 0, remaining);
            this.position = remaining;
        } else {
            OutputStream outputStream = this.output;
            // Checks the tail range before streaming it straight to output; an empty tail writes
            // nothing.
            if (offset < 0) {
                throw new IndexOutOfBoundsException(SdkUtilityHelpers.concatInt(30, "Source offset < 0: ", offset));
            }
            if (remaining < 0) {
                throw new IndexOutOfBoundsException(SdkUtilityHelpers.concatInt(23, "Length < 0: ", remaining));
            }
            int end = offset + remaining;
            if (end > bytes.size()) {
                throw new IndexOutOfBoundsException(SdkUtilityHelpers.concatInt(39, "Source end offset exceeded: ", end));
            }
            if (remaining > 0) {
                bytes.writeTo(outputStream, offset, remaining);
            }
        }
        this.totalBytesWritten += remaining;
    }

    public final void writeMessageNoTag(MessageLite message) throws IOException {
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    /**
     * For example, 300 gives 0xAC (44 with the continuation bit set) and then 0x02.
     */
    public final void writeRawVarint32(int value) throws IOException {
        while ((value & -128) != 0) {
            writeRawByte((value & 127) | 128);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    /**
     * Flushes only when a byte arrives at a full buffer, so a full buffer stays pending until the
     * next byte or flush.
     */
    public final void writeRawByte(int value) throws IOException {
        byte b = (byte) value;
        if (this.position == this.limit) {
            refreshBuffer();
        }
        byte[] bArr = this.buffer;
        int current = this.position;
        this.position = current + 1;
        bArr[current] = b;
        this.totalBytesWritten++;
    }

    /**
     * With no output this does nothing and the bytes stay in buffer.
     */
    public final void flush() throws IOException {
        if (this.output != null) {
            refreshBuffer();
        }
    }
}
