package com.chartboost.heliumsdk.impl;

import java.util.HashMap;

import kotlin.Pair;

/** Builds hash maps from pairs. */
public final class Maps_3 {
    private Maps_3() {
    }

    public static <K, V> HashMap<K, V> mapOf(Pair<? extends K, ? extends V>[] pairs) {
        HashMap<K, V> map = new HashMap<>(Maps.mapCapacity(pairs.length));
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
