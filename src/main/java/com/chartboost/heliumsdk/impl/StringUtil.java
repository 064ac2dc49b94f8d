package com.chartboost.heliumsdk.impl;

import java.util.HashMap;

/**
 * Static helpers for building messages and trimming names.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatChar(String text, char c) {
        return text + c;
    }

    public static String concatWrapped(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    /** The character at index counted back from the end, starting at 1. */
    public static char charFromEnd(String text, int index) {
        return text.charAt(text.length() - index);
    }

    public static String trimEnds(String text, int prefixLength, int suffixLength) {
        return text.substring(prefixLength, text.length() - suffixLength);
    }

    public static HashMap<String, String> hashMapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
