package com.chartboost.heliumsdk.impl;

/** A dynamic segment entry read from the file. */
public abstract class ElfSegment extends ElfDynamicEntry {
}
