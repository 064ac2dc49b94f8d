package com.chartboost.heliumsdk.impl;

/** The memory cache of the engine: an LRU cache of resources bounded by their byte sizes. */
public class ResourceMemoryCache extends LruCache<CacheKey, Resource<?>> implements RetryPolicy {
    private ResourceRecycler listener;

    public ResourceMemoryCache(long size) {
        super(size);
    }

    @Override
    public long getMaxSize() {
        return getLimit();
    }

    @Override
    public long getCurrentSize() {
        return getSize();
    }

    /** A resource handed out is in use and leaves the cache until it is released again. */
    @Override
    public Resource<?> get(CacheKey key) {
        return remove(key);
    }

    @Override
    public void setListener(ResourceRecycler listener) {
        this.listener = listener;
    }

    @Override
    public int sizeOf(Resource<?> item) {
        return item == null ? super.sizeOf(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(CacheKey key, Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRecycled(item);
        }
    }
}
