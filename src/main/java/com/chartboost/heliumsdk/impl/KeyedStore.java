package com.chartboost.heliumsdk.impl;

import java.util.HashMap;
import java.util.Map;

/** The running load jobs by key, those that only read the caches apart from the others. */
public final class KeyedStore {
    private final Map<CacheKey, CacheValue<?>> jobs = new HashMap<>();
    private final Map<CacheKey, CacheValue<?>> onlyCacheJobs = new HashMap<>();

    public CacheValue<?> get(CacheKey key, boolean onlyRetrieveFromCache) {
        return jobsFor(onlyRetrieveFromCache).get(key);
    }

    public void put(CacheKey key, CacheValue<?> job) {
        jobsFor(job.isOnlyRetrieveFromCache()).put(key, job);
    }

    /** Removes the job only if it is the one running for the key. */
    public void remove(CacheKey key, CacheValue<?> job) {
        Map<CacheKey, CacheValue<?>> map = jobsFor(job.isOnlyRetrieveFromCache());
        if (job.equals(map.get(key))) {
            map.remove(key);
        }
    }

    private Map<CacheKey, CacheValue<?>> jobsFor(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache ? onlyCacheJobs : jobs;
    }
}
