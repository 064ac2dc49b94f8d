package com.chartboost.heliumsdk.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Cache key wrapping one object, compared by equals and digested by its string form. */
public final class ObjectKey implements CacheKey {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = ObjectChecks.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
