package com.chartboost.heliumsdk.impl;

/** Hears when a load job finishes (with its resource, or null when it failed) or is cancelled. */
public interface EngineJobListener {
    void onResourceFinished(CacheValue<?> engineJob, CacheKey key, RefCountedResource<?> resource);

    void onJobRemoved(CacheValue<?> engineJob, CacheKey key);
}
