package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Decodes one load: looks for the source data in the disk cache, else fetches it from the model's
 * loaders, then decodes and transforms it and hands the resource to its callback.
 */
public class EngineJob<R> implements Runnable, DataGenerator.DataCallbackListener, SourceFactory.Pinnable {

    /** Gives the disk cache, made when it is first needed. */
    public interface Factory {
        StorageProvider getOrCreate();
    }

    /** Hears how the job ended, or that it wants to run again on a source thread. */
    public interface ResultCallback<R> {
        void onResourceReady(Resource<R> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

        void onLoadFailed(GlideException e);

        void reschedule(EngineJob<?> job);
    }

    private final LoadContext<R> helper = new LoadContext<>();
    private final List<Throwable> causes = new ArrayList<>();
    private final Factory diskCacheProvider;
    private final ObjectPool<EngineJob<?>> pool;
    private final PinState pinState = PinState.create();
    private RequestContext context;
    private int width;
    private int height;
    private Class<?> resourceClass;
    private Map<Class<?>, BitmapTransformation<?>> transformations;
    private boolean onlyRetrieveFromCache;
    private ResultCallback<R> callback;
    private DataGenerator current;
    private boolean fromSource;
    private Thread runningThread;
    private volatile boolean cancelled;

    public EngineJob(Factory diskCacheProvider, ObjectPool<EngineJob<?>> pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }

    EngineJob<R> init(RequestContext context, Object model, EngineKey key, CacheKey signature, int width,
            int height, Class<?> resourceClass, Class<R> transcodeClass, Priority priority,
            AccessPolicy diskCacheStrategy, Map<Class<?>, BitmapTransformation<?>> transformations,
            boolean isTransformationRequired, boolean isScaleOnlyOrNoTransform, boolean onlyRetrieveFromCache,
            Options options, ResultCallback<R> callback, int order) {
        helper.init(context, model, signature, width, height, diskCacheStrategy, priority, options, diskCacheProvider);
        this.context = context;
        this.width = width;
        this.height = height;
        this.resourceClass = resourceClass;
        this.transformations = transformations;
        this.onlyRetrieveFromCache = onlyRetrieveFromCache;
        this.callback = callback;
        return this;
    }

    @Override
    public PinState getPinState() {
        return pinState;
    }

    public void cancel() {
        cancelled = true;
        DataGenerator generator = current;
        if (generator != null) {
            generator.cancel();
        }
    }

    @Override
    public void run() {
        runningThread = Thread.currentThread();
        try {
            if (cancelled) {
                notifyFailed();
                return;
            }
            runGenerators();
        } catch (RuntimeException e) {
            causes.add(e);
            notifyFailed();
        }
    }

    /** Runs the stages in turn (disk cache, then source) until one starts a load. */
    private void runGenerators() {
        if (current == null && !fromSource) {
            current = helper.getDiskCacheStrategy().isEnabled() ? new ChainedDataFetcher(helper, this) : nextStage();
        }
        boolean started = false;
        while (!cancelled && current != null && !(started = current.runNext())) {
            current = fromSource ? null : nextStage();
        }
        if (!started) {
            notifyFailed();
        }
    }

    private DataGenerator nextStage() {
        if (onlyRetrieveFromCache) {
            return null;
        }
        fromSource = true;
        return new SourceDataRunner(helper, this);
    }

    private void tryNext() {
        if (Thread.currentThread() == runningThread) {
            runGenerators();
        } else {
            callback.reschedule(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void forwardResult(CacheKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
            CacheKey attemptedKey) {
        Resource<R> resource = null;
        try {
            resource = (Resource<R>) (Resource<?>) context.decode(data, width, height, helper.getOptions());
        } catch (GlideException e) {
            causes.add(e);
        } finally {
            cleanup(fetcher);
        }
        if (resource == null) {
            tryNext();
            return;
        }
        BitmapTransformation<R> transformation = (BitmapTransformation<R>) transformations.get(resourceClass);
        if (transformation != null) {
            Resource<R> transformed = transformation.transform(context.getContext(), resource, width, height);
            if (transformed != resource) {
                resource.recycle();
            }
            resource = transformed;
        }
        boolean alternate = !sourceKey.equals(helper.getKeys().get(0));
        ResultCallback<R> result = callback;
        release();
        result.onResourceReady(resource, dataSource, alternate);
    }

    @Override
    public void onError(CacheKey sourceKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource) {
        causes.add(e);
        cleanup(fetcher);
        tryNext();
    }

    /** A fetcher that failed may have nothing to close; that ends no load. */
    private void cleanup(DataFetcher<?> fetcher) {
        try {
            fetcher.cleanup();
        } catch (RuntimeException e) {
            causes.add(e);
        }
    }

    @Override
    public void releaseResources() {
        callback.reschedule(this);
    }

    private void notifyFailed() {
        ResultCallback<R> result = callback;
        GlideException e = new GlideException("Failed to load resource", new ArrayList<>(causes));
        release();
        result.onLoadFailed(e);
    }

    private void release() {
        helper.clear();
        causes.clear();
        context = null;
        transformations = null;
        callback = null;
        current = null;
        fromSource = false;
        runningThread = null;
        cancelled = false;
        pool.offer(this);
    }
}
