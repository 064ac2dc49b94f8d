package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting helpers.
 */
public final class SortingHelpers {
    private SortingHelpers() {
    }

    /** Sorts the list in place, stably, in the comparator's order. */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
