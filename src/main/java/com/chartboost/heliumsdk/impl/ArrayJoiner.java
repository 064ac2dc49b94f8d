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
}
