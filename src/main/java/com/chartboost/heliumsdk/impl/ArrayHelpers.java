package com.chartboost.heliumsdk.impl;

/**
 * Helpers for sorted int key arrays and their growth.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /**
     * Searches the first size keys of the sorted array; gives the index of the value, or the
     * bitwise complement of the index where it would be inserted.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /** An int array length of at least need that fills an allocation of 2^n - 12 bytes. */
    public static int growSize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /** The element at index, or null when the index is outside the array. */
    public static Integer getOrNull(int[] array, int index) {
        return index >= 0 && index < array.length ? array[index] : null;
    }
}
