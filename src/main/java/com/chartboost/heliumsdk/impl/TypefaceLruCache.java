package com.chartboost.heliumsdk.impl;

/**
 * A {@link LruCache} that holds at most the given number of entries, as {@link EntryLimitedLruCache} does.
 */
public class TypefaceLruCache<T, Y> extends EntryLimitedLruCache<T, Y> {
    public TypefaceLruCache(int maxEntries) {
        super(maxEntries);
    }
}
