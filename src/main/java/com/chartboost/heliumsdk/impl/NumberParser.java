package com.chartboost.heliumsdk.impl;

/** Parses decimal numbers, giving null for text that is not one. */
public final class NumberParser {
    private NumberParser() {
    }

    public static Integer parseInt(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long parseLong(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
