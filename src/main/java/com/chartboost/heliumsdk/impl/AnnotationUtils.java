package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashSet;
import java.util.Set;

/** Helpers on annotation name sets. */
public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    /** A new set of the set's elements followed by the others. */
    public static <T> Set<T> combine(Set<T> set, Iterable<? extends T> others) {
        Set<T> result = new LinkedHashSet<>(set);
        for (T t : others) {
            result.add(t);
        }
        return result;
    }
}
