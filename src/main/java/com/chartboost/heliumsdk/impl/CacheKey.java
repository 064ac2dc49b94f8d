package com.chartboost.heliumsdk.impl;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Key of a source, memory or disk cache entry; equal keys name the same data. */
public interface CacheKey extends Key {
    Charset CHARSET = StandardCharsets.UTF_8;

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
