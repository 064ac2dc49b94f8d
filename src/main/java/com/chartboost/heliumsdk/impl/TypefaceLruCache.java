package com.chartboost.heliumsdk.impl;

/**
 * A {@link LruCache} that holds at most the given number of entries, as {@link Q8I1QIOOu30070iu3007} does.
 */
public class TypefaceLruCache<T, Y> extends Q8I1QIOOu30070iu3007<T, Y> {
    public TypefaceLruCache(int maxEntries) {
        super(maxEntries);
    }
}
