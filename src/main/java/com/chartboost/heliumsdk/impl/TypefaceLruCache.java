package com.chartboost.heliumsdk.impl;

/**
 * A {@link LruCache} that holds at most the given number of entries.
 */
public class TypefaceLruCache<T, Y> extends LruCache<T, Y> {
    public TypefaceLruCache(int maxEntries) {
        super(maxEntries);
    }
}
