package com.chartboost.heliumsdk.impl;

/** Colour space a decode asks for. */
public enum PreferredColorSpace {
    SRGB,
    DISPLAY_P3
}
