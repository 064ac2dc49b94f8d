package com.chartboost.heliumsdk.impl;

/** An ELF section header; info holds the real program header count when e_phnum overflows. */
public abstract class ElfSection {
    public long info;
}
