package com.chartboost.heliumsdk.impl;

/** The memory cache of decoded resources, bounded by byte size. */
public interface RetryPolicy {
    long getMaxSize();

    long getCurrentSize();

    /** Adds the resource; returns the one it replaced, if any. */
    Resource<?> put(CacheKey key, Resource<?> resource);

    /** Takes the resource out of the cache to be used; null when there is none. */
    Resource<?> get(CacheKey key);

    /** Sets who recycles the resources the cache evicts. */
    void setListener(ResourceRecycler listener);

    /** Hears of a resource the cache evicted. */
    interface ResourceRecycler {
        void onResourceRecycled(Resource<?> resource);
    }
}
