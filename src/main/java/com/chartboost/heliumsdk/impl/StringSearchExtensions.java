package com.chartboost.heliumsdk.impl;

/** Character search in text. */
public final class StringSearchExtensions {
    private StringSearchExtensions() {
    }

    /** Index of ch from startIndex, or -1; bit 1 of mask starts at 0, bit 2 matches case. */
    public static int indexOf(String text, char ch, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, ch, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
