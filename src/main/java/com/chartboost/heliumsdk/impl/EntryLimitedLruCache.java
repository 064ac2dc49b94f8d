package com.chartboost.heliumsdk.impl;

/**
 * A {@link LruCache} that holds at most the given number of entries.
 */
public class EntryLimitedLruCache<T, Y> extends LruCache<T, Y> {
    public EntryLimitedLruCache(int maxEntries) {
        super(maxEntries);
    }
}
