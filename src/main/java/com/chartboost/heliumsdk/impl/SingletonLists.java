package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.List;

/** One-element lists. */
public final class SingletonLists {
    private SingletonLists() {
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}
