package com.chartboost.heliumsdk.impl;

/** An ELF program header: its type (1 = loadable, 2 = dynamic), file offset and memory range. */
public abstract class ElfDynamicTable {
    public long type;
    public long offset;
    public long virtualAddress;
    public long memorySize;
}
