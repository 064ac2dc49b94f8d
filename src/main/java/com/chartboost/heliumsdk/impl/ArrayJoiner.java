package com.chartboost.heliumsdk.impl;

import java.util.NoSuchElementException;

public final class ArrayJoiner {
    /** The first element; an empty array throws. */
    public static <T> T first(T[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    /**
     * The elements joined into text, each through transform when given. Each bit of mask that is
     * set gives its argument (separator, prefix, postfix, limit, truncated, transform) its default.
     */
    public static <T> String joinToString(T[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                          int limit, CharSequence truncated,
                                          kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(array,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }
}
