package com.chartboost.heliumsdk.impl;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Collection helpers.
 */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** A lazy sequence over the iterable's elements. */
    public static <T> Sequence<T> asSequence(Iterable<T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    /** The iterable's elements as a list. */
    public static <T> java.util.List<T> toList(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
