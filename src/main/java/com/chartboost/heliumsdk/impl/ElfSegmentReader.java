package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads a 64-bit dynamic entry (16 bytes: tag, value). */
public class ElfSegmentReader extends ElfSegment {
    public ElfSegmentReader(ElfReader reader, ElfFile header, long segmentOffset, int entryNumber) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long base = segmentOffset + entryNumber * 16L;
        tag = reader.readLong(buffer, base);
        value = reader.readLong(buffer, base + 8);
    }
}
