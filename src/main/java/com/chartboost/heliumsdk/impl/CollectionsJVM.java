package com.chartboost.heliumsdk.impl;

import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class CollectionsJVM {
    private CollectionsJVM() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return Arrays.asList(elements);
    }
}
