package com.chartboost.heliumsdk.impl;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> boolean contains(Collection<? extends T> collection, T element) {
        return collection.contains(element);
    }
}
