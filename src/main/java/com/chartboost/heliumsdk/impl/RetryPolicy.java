package com.chartboost.heliumsdk.impl;

/** The memory cache of decoded resources, bounded by byte size. */
public interface RetryPolicy {
    long getMaxSize();

    long getCurrentSize();

    /** Adds the resource; returns the one it replaced, if any. */
    Resource<?> put(CacheKey key, Resource<?> resource);
}
