package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Sequence helpers.
 */
public final class SequenceHelpers {
    private SequenceHelpers() {
    }

    /** The elements the predicate keeps, lazily. */
    public static <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter((Sequence<T>) sequence, (Function1<T, Boolean>) predicate);
    }

    /**
     * Joins the elements, each through transform, with the separator. Bits 1 to 5 of mask leave
     * the prefix, postfix, limit, truncation text and transform at their defaults ("", "", no
     * limit, "...", toString).
     */
    public static <T> String joinToString(Sequence<? extends T> sequence, CharSequence separator, CharSequence prefix,
                                   CharSequence postfix, int limit, CharSequence truncated,
                                   Function1<? super T, ? extends CharSequence> transform, int mask) {
        return SequencesKt.joinToString((Sequence<T>) sequence, separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : (Function1<T, CharSequence>) transform);
    }
}
