package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Options of a request: its size, placeholders, transformation, decode options and cache rules.
 * After autoClone, each change is made on a copy, so a shared instance stays as it is.
 */
public abstract class BaseOptions<T extends BaseOptions<T>> implements Cloneable {
    private boolean autoClone;
    Options options = new Options();
    int overrideWidth = ImageTarget.SIZE_ORIGINAL;
    int overrideHeight = ImageTarget.SIZE_ORIGINAL;
    int placeholderId;
    Drawable placeholder;
    int errorId;
    Drawable errorDrawable;
    BitmapTransformation<Bitmap> transformation;
    boolean transformationSet;
    Priority priority = Priority.NORMAL;
    Key signature;
    AccessPolicy cacheStrategy;
    boolean skipMemoryCache;
    boolean useAnimationPool;
    boolean animate = true;
    Class<?> decodeClass = Object.class;
    Bitmap.CompressFormat encodeFormat;
    int encodeQuality = -1;
    float sizeMultiplier = 1f;

    /** This instance, or a copy of it once autoClone was called. */
    @SuppressWarnings("unchecked")
    private T mutable() {
        if (!autoClone) {
            return (T) this;
        }
        try {
            BaseOptions<T> copy = (BaseOptions<T>) super.clone();
            copy.autoClone = false;
            copy.options = new Options();
            copy.options.putAll(options);
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public T autoClone() {
        autoClone = true;
        return (T) this;
    }

    public <Y> T set(DigestKey<Y> option, Y value) {
        T target = mutable();
        target.options.set(option, value);
        return target;
    }

    public T transform(BitmapTransformation<Bitmap> transformation) {
        T target = mutable();
        target.transformation = transformation;
        target.transformationSet = true;
        return target;
    }

    private T scaleAndTransform(DownsampleStrategy strategy, BitmapTransformation<Bitmap> transformation) {
        return scaleStrategy(strategy).transform(transformation);
    }

    public T applyCenterCrop() {
        return scaleAndTransform(DownsampleStrategy.CENTER_OUTSIDE, new ApkHashTransform());
    }

    public T applyFitCenter() {
        return scaleAndTransform(DownsampleStrategy.FIT_CENTER, new ImageRequestBuilder.Crop(ImageRequestBuilder.Crop.FIT_CENTER));
    }

    public T applyCircleCrop() {
        return scaleAndTransform(DownsampleStrategy.CENTER_OUTSIDE, new BitmapTransform());
    }

    public T applyCenterInside() {
        return scaleAndTransform(DownsampleStrategy.FIT_CENTER, new ImageRequestBuilder.Crop(ImageRequestBuilder.Crop.CENTER_INSIDE));
    }

    /** Leaves the bitmap as decoded, dropping any transformation set before. */
    public T applyDontTransform() {
        return transform(null);
    }

    public T applyDontAnimate() {
        return applyAnimation(false);
    }

    public T applyAnimation(boolean animate) {
        T target = mutable();
        target.animate = animate;
        return target;
    }

    public T override(int width, int height) {
        T target = mutable();
        target.overrideWidth = width;
        target.overrideHeight = height;
        return target;
    }

    public T resourceLoader(ResourceLoader resourceLoader) {
        return set(BitmapPool3.RESOURCE_LOADER, resourceLoader);
    }

    public T scaleStrategy(DownsampleStrategy strategy) {
        return set(DownsampleStrategy.OPTION, strategy);
    }

    public T frame(long frameTimeMicros) {
        return set(VideoBitmapDecoder.FRAME_TIME_OPTION, frameTimeMicros);
    }

    public T timeout(int timeoutMs) {
        return set(UrlStreamLoader.TIMEOUT_MS, timeoutMs);
    }

    public T signature(Key signature) {
        T target = mutable();
        target.signature = signature;
        return target;
    }

    public T cacheStrategy(AccessPolicy cacheStrategy) {
        T target = mutable();
        target.cacheStrategy = cacheStrategy;
        return target;
    }

    public T priority(Priority priority) {
        T target = mutable();
        target.priority = priority;
        return target;
    }

    public T skipMemoryCache(boolean skip) {
        T target = mutable();
        target.skipMemoryCache = skip;
        return target;
    }

    public T useAnimationPool(boolean use) {
        T target = mutable();
        target.useAnimationPool = use;
        return target;
    }

    public T placeholder(int resourceId) {
        T target = mutable();
        target.placeholderId = resourceId;
        return target;
    }

    public T placeholder(Drawable drawable) {
        T target = mutable();
        target.placeholder = drawable;
        return target;
    }

    public T error(int resourceId) {
        T target = mutable();
        target.errorId = resourceId;
        return target;
    }

    public T error(Drawable drawable) {
        T target = mutable();
        target.errorDrawable = drawable;
        return target;
    }

    public T decode(Class<?> decodeClass) {
        T target = mutable();
        target.decodeClass = decodeClass;
        return target;
    }

    public T encodeFormat(Bitmap.CompressFormat format) {
        T target = mutable();
        target.encodeFormat = format;
        return target;
    }

    public T encodeQuality(int quality) {
        T target = mutable();
        target.encodeQuality = quality;
        return target;
    }

    public T sizeMultiplier(float multiplier) {
        T target = mutable();
        target.sizeMultiplier = multiplier;
        return target;
    }
}
