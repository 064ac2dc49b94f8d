package com.chartboost.heliumsdk.impl;

import java.security.MessageDigest;
import java.util.Map;

/** Memory cache key of a load: model, signature, size, transformations, classes and options. */
public final class EngineKey implements CacheKey {
    private final Object model;
    private final CacheKey signature;
    private final int width;
    private final int height;
    private final Map<Class<?>, BitmapTransformation<?>> transformations;
    private final Class<?> resourceClass;
    private final Class<?> transcodeClass;
    private final Options options;

    public EngineKey(Object model, CacheKey signature, int width, int height,
            Map<Class<?>, BitmapTransformation<?>> transformations, Class<?> resourceClass,
            Class<?> transcodeClass, Options options) {
        this.model = ObjectChecks.checkNotNull(model);
        this.signature = ObjectChecks.checkNotNull(signature);
        this.width = width;
        this.height = height;
        this.transformations = ObjectChecks.checkNotNull(transformations);
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = ObjectChecks.checkNotNull(options);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EngineKey)) {
            return false;
        }
        EngineKey other = (EngineKey) o;
        return model.equals(other.model) && signature.equals(other.signature) && width == other.width
                && height == other.height && transformations.equals(other.transformations)
                && resourceClass.equals(other.resourceClass) && transcodeClass.equals(other.transcodeClass)
                && options.equals(other.options);
    }

    @Override
    public int hashCode() {
        int hash = model.hashCode();
        hash = 31 * hash + signature.hashCode();
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + transformations.hashCode();
        hash = 31 * hash + resourceClass.hashCode();
        hash = 31 * hash + transcodeClass.hashCode();
        return 31 * hash + options.hashCode();
    }

    /** Only the memory cache uses this key. */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "EngineKey{model=" + model + ", width=" + width + ", height=" + height + ", signature="
                + signature + '}';
    }
}
