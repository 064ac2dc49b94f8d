package com.chartboost.heliumsdk.impl;

import java.util.Collection;

/** List and collection helpers. */
public final class Lists {
    private Lists() {
    }

    /** The size of a collection, or the given default for an iterable that is not one. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
