package com.chartboost.heliumsdk.impl;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class Lists {
    private Lists() {
    }

    /** The size of a collection, else the given default. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
