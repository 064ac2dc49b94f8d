package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Map;

/**
 * One load into one target: waits for the target's size, then has the engine load the model
 * (from its memory cache or in a new job) and hands the bitmap to the target on the main thread;
 * clearing gives the bitmap back to the engine.
 */
final class SingleRequest<T> implements Request2, SizeReadyCallback, Task {
    private static final CacheKey SIGNATURE = new ObjectKey("");

    private enum Status { PENDING, WAITING_FOR_SIZE, RUNNING, COMPLETE, FAILED, CLEARED }

    private final SafeGlide glide;
    private final Object model;
    private final Class<T> transcodeClass;
    private final Options options;
    private final int overrideWidth;
    private final int overrideHeight;
    private final int placeholderId;
    private final int errorId;
    private final BitmapTransformation<Bitmap> transformation;
    private final BaseOptions<?> cacheRules;
    private final ImageTarget<T> target;
    private final Callback<T> listener;
    private volatile Status status = Status.PENDING;
    private volatile DataSource dataSource;
    private GlideException failure;
    private Resource<Bitmap> resource;
    private RequestLoader.LoadHandle loadStatus;

    SingleRequest(SafeGlide glide, Object model, Class<T> transcodeClass, Options options, int overrideWidth,
            int overrideHeight, int placeholderId, int errorId, BitmapTransformation<Bitmap> transformation,
            BaseOptions<?> cacheRules, ImageTarget<T> target, Callback<T> listener) {
        this.glide = glide;
        this.model = model;
        this.transcodeClass = transcodeClass;
        this.options = options;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.placeholderId = placeholderId;
        this.errorId = errorId;
        this.transformation = transformation;
        this.cacheRules = cacheRules;
        this.target = target;
        this.listener = listener;
    }

    private Drawable drawable(int resourceId) {
        return resourceId == 0 ? null : glide.getContext().getResources().getDrawable(resourceId, null);
    }

    @Override
    public synchronized void start() {
        if (status == Status.RUNNING || status == Status.WAITING_FOR_SIZE) {
            return;
        }
        if (model == null) {
            status = Status.FAILED;
            target.onLoadFailed(drawable(errorId));
            return;
        }
        status = Status.WAITING_FOR_SIZE;
        target.onLoadStarted(drawable(placeholderId));
        if (overrideWidth > 0 && overrideHeight > 0) {
            onSizeReady(overrideWidth, overrideHeight);
        } else {
            target.getSize(this);
        }
    }

    @Override
    public synchronized void onSizeReady(int width, int height) {
        if (status != Status.WAITING_FOR_SIZE) {
            return;
        }
        status = Status.RUNNING;
        Map<Class<?>, BitmapTransformation<?>> transformations = transformation == null
                ? Collections.<Class<?>, BitmapTransformation<?>>emptyMap()
                : Collections.<Class<?>, BitmapTransformation<?>>singletonMap(Bitmap.class, transformation);
        Key key = cacheRules.signature;
        CacheKey signature = key == null ? SIGNATURE : key instanceof CacheKey ? (CacheKey) key : new ObjectKey(key);
        AccessPolicy cacheStrategy = cacheRules.cacheStrategy == null ? AccessPolicy.NEVER : cacheRules.cacheStrategy;
        loadStatus = glide.getEngine().load(glide, model, signature, width, height, Bitmap.class, Bitmap.class,
                cacheRules.priority, cacheStrategy, transformations, false, false, options, !cacheRules.skipMemoryCache,
                false, cacheRules.useAnimationPool, false, this, glide.getMainExecutor());
    }

    /** The engine's answer, on the main thread: the resource, or none when the load failed. */
    @Override
    @SuppressWarnings("unchecked")
    public void start(Resource<?> res, DataSource source, boolean b) {
        dataSource = source;
        if (res == null) {
            failure = new GlideException("Failed to load resource");
        }
        deliver((Resource<Bitmap>) res);
    }

    @Override
    public void setCallback(TaskCallback cb) {
    }

    @Override
    public Object getResult() {
        return resource;
    }

    @SuppressWarnings("unchecked")
    private synchronized void deliver(Resource<Bitmap> result) {
        loadStatus = null;
        if (status != Status.RUNNING) {
            if (result != null) {
                glide.getEngine().release(result);
            }
            return;
        }
        if (result == null) {
            status = Status.FAILED;
            if (listener == null || !listener.onException(failure, model, target, true)) {
                target.onLoadFailed(drawable(errorId));
            }
            return;
        }
        status = Status.COMPLETE;
        resource = result;
        T value = (T) (transcodeClass == Bitmap.class ? result.get()
                : new BitmapDrawable(glide.getContext().getResources(), result.get()));
        if (listener == null || !listener.onResourceReady(value, model, target, dataSource, true)) {
            target.onResourceReady(value, NoTransition.<T>get());
        }
    }

    @Override
    public synchronized void clear() {
        if (status == Status.CLEARED) {
            return;
        }
        status = Status.CLEARED;
        target.removeCallback(this);
        if (loadStatus != null) {
            loadStatus.notifyCallback();
            loadStatus = null;
        }
        if (resource != null) {
            glide.getEngine().release(resource);
            resource = null;
        }
        target.onLoadCleared(drawable(placeholderId));
    }

    @Override
    public synchronized void pause() {
        if (isRunning()) {
            clear();
        }
    }

    @Override
    public boolean isRunning() {
        return status == Status.RUNNING || status == Status.WAITING_FOR_SIZE;
    }

    @Override
    public boolean isComplete() {
        return status == Status.COMPLETE;
    }

    @Override
    public boolean isCleared() {
        return status == Status.CLEARED;
    }

    @Override
    public boolean hasResource() {
        return status == Status.COMPLETE;
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        if (!(other instanceof SingleRequest)) {
            return false;
        }
        SingleRequest<?> that = (SingleRequest<?>) other;
        return (model == null ? that.model == null : model.equals(that.model)) && transcodeClass == that.transcodeClass
                && overrideWidth == that.overrideWidth && overrideHeight == that.overrideHeight;
    }
}
