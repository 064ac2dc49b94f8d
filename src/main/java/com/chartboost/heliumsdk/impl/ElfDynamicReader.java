package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads a 64-bit program header. */
public class ElfDynamicReader extends ElfDynamicTable {
    public ElfDynamicReader(ElfReader reader, ElfFile header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long base = header.programHeaderOffset + index * header.programHeaderEntrySize;
        type = reader.readUnsignedInt(buffer, base);
        offset = reader.readLong(buffer, base + 8);
        virtualAddress = reader.readLong(buffer, base + 16);
        memorySize = reader.readLong(buffer, base + 40);
    }
}
