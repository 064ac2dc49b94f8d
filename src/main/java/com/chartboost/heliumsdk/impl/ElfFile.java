package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/** An ELF file header: where its tables are, and readers for their entries. */
public abstract class ElfFile {
    public boolean bigEndian;
    public int type;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    public int sectionNameIndex;

    /** The section header at index. */
    public abstract ElfSection getSection(int index) throws IOException;

    /** The dynamic entry at entryNumber of the dynamic segment at segmentOffset. */
    public abstract ElfSegment getSegment(long segmentOffset, int entryNumber) throws IOException;

    /** The program header at index. */
    public abstract ElfDynamicTable getDynamicTable(long index) throws IOException;

    public final ElfDynamicTable getProgramHeader(long index) throws IOException {
        return getDynamicTable(index);
    }

    public final ElfSection getSectionHeader(int index) throws IOException {
        return getSection(index);
    }

    public final ElfDynamicEntry getDynamicEntry(long segmentOffset, int entryNumber) throws IOException {
        return getSegment(segmentOffset, entryNumber);
    }
}
