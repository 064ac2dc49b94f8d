package com.chartboost.heliumsdk.impl;

/** A size-bounded cache of values by model, width and height, as the URL loaders name it. */
public class LruCache2<A, B> extends KeyedCache<A, B> {
    public LruCache2(long size) {
        super(size);
    }
}
