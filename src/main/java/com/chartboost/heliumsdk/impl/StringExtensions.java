package com.chartboost.heliumsdk.impl;

/** Text replacement and comparison, with or without case. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** Every oldValue replaced by newValue; bit 2 of mask matches case. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
