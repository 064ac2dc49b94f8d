package com.chartboost.heliumsdk.impl;

import java.io.File;

/** The disk cache: files of cached data by key. */
public interface StorageProvider {
    /** The cached file, or null when there is none. */
    File get(CacheKey key);

    void put(CacheKey key, DataCacheWriter<?> writer);

    void clear();

    /** Makes the disk cache when it is first needed; null when it cannot. */
    interface StorageBuilder {
        StorageProvider build();
    }
}
