package com.chartboost.heliumsdk.impl;

/**
 * A {@link LruCache} that holds at most the given number of entries.
 */
public class Q8I1QIOOu30070iu3007<T, Y> extends LruCache<T, Y> {
    public Q8I1QIOOu30070iu3007(int maxEntries) {
        super(maxEntries);
    }
}
