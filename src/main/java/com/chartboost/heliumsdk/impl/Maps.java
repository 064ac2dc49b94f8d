package com.chartboost.heliumsdk.impl;

/** Map helpers. */
public final class Maps {
    private Maps() {
    }

    /** A hash map capacity that holds expectedSize entries without growing (load factor 0.75). */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1f);
        }
        return Integer.MAX_VALUE;
    }

    /** An unmodifiable map of the pairs, in their order. */
    @SafeVarargs
    public static <K, V> java.util.Map<K, V> immutableMapOf(kotlin.Pair<? extends K, ? extends V>... pairs) {
        java.util.Map<K, V> map = new java.util.LinkedHashMap<>(mapCapacity(pairs.length));
        for (kotlin.Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return java.util.Collections.unmodifiableMap(map);
    }
}
