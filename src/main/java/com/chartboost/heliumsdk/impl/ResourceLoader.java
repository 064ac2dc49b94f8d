package com.chartboost.heliumsdk.impl;

/** Bitmap config a decode prefers: full colour, or the smaller 565 config to save memory. */
public enum ResourceLoader {
    ARGB_8888,
    LOW_MEMORY
}
