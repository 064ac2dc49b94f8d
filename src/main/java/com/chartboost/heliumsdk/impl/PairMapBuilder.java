package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.Map;

/** Builds maps from pairs; with no pairs, the empty map. */
public final class PairMapBuilder {
    private PairMapBuilder() {
    }

    public static <K, V> Map<K, V> build() {
        return Collections.emptyMap();
    }
}
