package com.chartboost.heliumsdk.impl;

import java.util.HashMap;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class StringUtil extends SdkUtilityHelpers {
    private StringUtil() {
    }

    public static String concatWrapped(String prefix, char c, String suffix) {
        return concatStringCharString(prefix, c, suffix);
    }

    public static HashMap<String, String> hashMapOf(String key, String value) {
        return createSingleEntryMap(key, value);
    }
}
