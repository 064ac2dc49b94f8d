package com.chartboost.heliumsdk.impl;

/** One entry of the dynamic segment: its tag (1 = needed library, 5 = string table) and value. */
public abstract class ElfDynamicEntry {
    public long tag;
    public long value;
}
