package com.chartboost.heliumsdk.impl;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named option values of a load; an option not set gives its default value. */
public final class Options implements CacheKey {
    private final Map<DigestKey<?>, Object> values = new LinkedHashMap<>();

    public void putAll(Options other) {
        values.putAll(other.values);
    }

    public <T> Options set(DigestKey<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DigestKey<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Map.Entry<DigestKey<?>, Object> entry : values.entrySet()) {
            ((DigestKey<Object>) entry.getKey()).updateDigest(entry.getValue(), messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && values.equals(((Options) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
