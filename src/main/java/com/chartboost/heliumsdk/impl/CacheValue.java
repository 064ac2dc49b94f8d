package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A running load of one key: runs its decode job on the engine's executors and hands the result
 * to every callback waiting for that key, each on its executor. A load that failed hands its
 * callbacks no resource.
 */
public class CacheValue<R> implements EngineJob.ResultCallback<R>, SourceFactory.Pinnable {
    private final ExecutorWrapper diskCacheExecutor;
    private final ExecutorWrapper sourceExecutor;
    private final ExecutorWrapper sourceUnlimitedExecutor;
    private final ExecutorWrapper animationExecutor;
    private final EngineJobListener listener;
    private final RefCountedResource.ResourceListener resourceListener;
    private final ObjectPool<CacheValue<?>> pool;
    private final PinState pinState = PinState.create();
    private final Map<Task, Executor> callbacks = new LinkedHashMap<>();
    private CacheKey key;
    private boolean isCacheable;
    private boolean useUnlimitedSourcePool;
    private boolean useAnimationPool;
    private boolean onlyRetrieveFromCache;
    private EngineJob<R> engineJob;
    private RefCountedResource<R> engineResource;
    private DataSource dataSource;
    private boolean isLoadedFromAlternateCacheKey;
    private boolean failed;
    private boolean cancelled;

    public CacheValue(ExecutorWrapper diskCacheExecutor, ExecutorWrapper sourceExecutor,
            ExecutorWrapper sourceUnlimitedExecutor, ExecutorWrapper animationExecutor, EngineJobListener listener,
            RefCountedResource.ResourceListener resourceListener, ObjectPool<CacheValue<?>> pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }

    synchronized CacheValue<R> init(CacheKey key, boolean isCacheable, boolean useUnlimitedSourcePool,
            boolean useAnimationPool, boolean onlyRetrieveFromCache) {
        this.key = key;
        this.isCacheable = isCacheable;
        this.useUnlimitedSourcePool = useUnlimitedSourcePool;
        this.useAnimationPool = useAnimationPool;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        return this;
    }

    @Override
    public PinState getPinState() {
        return pinState;
    }

    boolean isOnlyRetrieveFromCache() {
        return onlyRetrieveFromCache;
    }

    /** Starts the decode job; its first step reads the disk cache. */
    public synchronized void setEngineJob(EngineJob<R> job) {
        engineJob = job;
        diskCacheExecutor.execute(job);
    }

    @Override
    public void reschedule(EngineJob<?> job) {
        (useUnlimitedSourcePool ? sourceUnlimitedExecutor : useAnimationPool ? animationExecutor : sourceExecutor)
                .execute(job);
    }

    public synchronized void addCallback(Task cb, Executor executor) {
        if (engineResource != null) {
            engineResource.acquire();
            notify(cb, executor, engineResource, dataSource, isLoadedFromAlternateCacheKey);
        } else if (failed) {
            notify(cb, executor, null, null, false);
        } else {
            callbacks.put(cb, executor);
        }
    }

    /** Forgets the callback; a job no callback waits for any more is cancelled. */
    public void removeCallback(Task cb) {
        synchronized (this) {
            if (callbacks.remove(cb) == null || !callbacks.isEmpty() || cancelled) {
                return;
            }
            cancelled = true;
            engineJob.cancel();
        }
        listener.onJobRemoved(this, key);
    }

    @Override
    public void onResourceReady(Resource<R> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey) {
        RefCountedResource<R> result;
        synchronized (this) {
            if (cancelled) {
                resource.recycle();
                release();
                return;
            }
            result = new RefCountedResource<>(resource, isCacheable, true, key, resourceListener);
            result.acquire();
            engineResource = result;
            this.dataSource = dataSource;
            this.isLoadedFromAlternateCacheKey = isLoadedFromAlternateCacheKey;
        }
        listener.onResourceFinished(this, key, result);
        for (Map.Entry<Task, Executor> entry : waiting().entrySet()) {
            result.acquire();
            notify(entry.getKey(), entry.getValue(), result, dataSource, isLoadedFromAlternateCacheKey);
        }
        result.release();
        release();
    }

    @Override
    public void onLoadFailed(GlideException e) {
        synchronized (this) {
            if (cancelled) {
                release();
                return;
            }
            failed = true;
        }
        listener.onResourceFinished(this, key, null);
        for (Map.Entry<Task, Executor> entry : waiting().entrySet()) {
            notify(entry.getKey(), entry.getValue(), null, null, false);
        }
        release();
    }

    private synchronized Map<Task, Executor> waiting() {
        return new LinkedHashMap<>(callbacks);
    }

    private static void notify(final Task cb, Executor executor, final Resource<?> resource,
            final DataSource dataSource, final boolean isLoadedFromAlternateCacheKey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                cb.start(resource, dataSource, isLoadedFromAlternateCacheKey);
            }
        });
    }

    private void release() {
        synchronized (this) {
            callbacks.clear();
            key = null;
            engineJob = null;
            engineResource = null;
            dataSource = null;
            failed = false;
            cancelled = false;
        }
        pool.offer(this);
    }
}
