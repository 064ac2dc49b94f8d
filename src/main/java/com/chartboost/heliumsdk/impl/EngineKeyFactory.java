package com.chartboost.heliumsdk.impl;

import java.util.Map;

/** Builds the memory cache key of a load. */
public class EngineKeyFactory {
    public EngineKey buildKey(Object model, CacheKey signature, int width, int height,
            Map<Class<?>, BitmapTransformation<?>> transformations, Class<?> resourceClass,
            Class<?> transcodeClass, Options options) {
        return new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass,
                options);
    }
}
