package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The header of a 32-bit ELF file, with readers for its 32-bit table entries. */
public class Elf32File extends ElfFile {
    private final ElfReader reader;

    public Elf32File(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = buffer();
        type = reader.readUnsignedShort(buffer, 16L);
        programHeaderOffset = reader.readUnsignedInt(buffer, 28L);
        sectionHeaderOffset = reader.readUnsignedInt(buffer, 32L);
        programHeaderEntrySize = reader.readUnsignedShort(buffer, 42L);
        programHeaderCount = reader.readUnsignedShort(buffer, 44L);
        sectionHeaderEntrySize = reader.readUnsignedShort(buffer, 46L);
        sectionHeaderCount = reader.readUnsignedShort(buffer, 48L);
        sectionNameIndex = reader.readUnsignedShort(buffer, 50L);
    }

    private ByteBuffer buffer() {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    @Override
    public ElfSection getSection(int index) throws IOException {
        ElfSection section = new ElfSection() {
        };
        section.info = reader.readUnsignedInt(buffer(), sectionHeaderOffset + (long) index * sectionHeaderEntrySize + 28);
        return section;
    }

    @Override
    public ElfSegment getSegment(long segmentOffset, int entryNumber) throws IOException {
        ElfSegment entry = new ElfSegment() {
        };
        long base = segmentOffset + entryNumber * 8L;
        entry.tag = reader.readUnsignedInt(buffer(), base);
        entry.value = reader.readUnsignedInt(buffer(), base + 4);
        return entry;
    }

    @Override
    public ElfDynamicTable getDynamicTable(long index) throws IOException {
        ElfDynamicTable header = new ElfDynamicTable() {
        };
        long base = programHeaderOffset + index * programHeaderEntrySize;
        ByteBuffer buffer = buffer();
        header.type = reader.readUnsignedInt(buffer, base);
        header.offset = reader.readUnsignedInt(buffer, base + 4);
        header.virtualAddress = reader.readUnsignedInt(buffer, base + 8);
        header.memorySize = reader.readUnsignedInt(buffer, base + 20);
        return header;
    }
}
