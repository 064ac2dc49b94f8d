/*
 * Reads the fixed fields of an ELF file header through an ElfReader, using one buffer set to the
 * file's byte order. It then acts as the factory for section, segment and dynamic-table readers.
 * Each of those readers gets the same reader and this header, so they all share its byte order and
 * its table offsets and sizes.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader extends ElfFile {
    private final ElfReader reader;

    public ElfHeader(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // One 8-byte buffer is reused for every read. That is wide enough for the 8-byte offsets.
        // Its order must be set before the first read, or multi-byte values would decode with the
        // wrong endianness.
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(bigEndian ?
                ByteOrder.BIG_ENDIAN :
                ByteOrder.LITTLE_ENDIAN);
        // Header fields are read from their fixed byte offsets.
        type = reader.readUnsignedShort(allocate, 16L);
        // Offsets 32 and 40 are where the 64-bit ELF layout keeps the program and section header
        // table offsets, read as 8-byte values.
        programHeaderOffset = reader.readLong(allocate, 32L);
        sectionHeaderOffset = reader.readLong(allocate, 40L);
        programHeaderEntrySize = reader.readUnsignedShort(allocate, 54L);
        programHeaderCount = reader.readUnsignedShort(allocate, 56L);
        sectionHeaderEntrySize = reader.readUnsignedShort(allocate, 58L);
        sectionHeaderCount = reader.readUnsignedShort(allocate, 60L);
        sectionNameIndex = reader.readUnsignedShort(allocate, 62L);
    }

    @Override
    public ElfSection getSection(int index) throws IOException {
        // Each call builds a new section reader over the shared reader. The index is passed on
        // without range checks here.
        return new ElfSectionReader(reader, this, index);
    }

    @Override
    public ElfSegment getSegment(long segmentOffset, int entryNumber) throws IOException {
        return new ElfSegmentReader(reader, this, segmentOffset, entryNumber);
    }

    @Override
    public ElfDynamicTable getDynamicTable(long segmentOffset) throws IOException {
        return new ElfDynamicReader(reader, this, segmentOffset);
    }
}
