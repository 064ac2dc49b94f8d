package com.chartboost.heliumsdk.impl;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/** An image URL as a model and cache key, with the priority it is fetched at. */
public class UrlModel implements CacheKey {
    private final String stringUrl;
    private final Priority priority;

    public UrlModel(String url) {
        this(url, Priority.NORMAL);
    }

    public UrlModel(String url, Priority priority) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = url;
        this.priority = priority;
    }

    public URL toURL() throws MalformedURLException {
        return new URL(stringUrl);
    }

    public Priority getPriority() {
        return priority;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(stringUrl.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlModel && stringUrl.equals(((UrlModel) o).stringUrl);
    }

    @Override
    public int hashCode() {
        return stringUrl.hashCode();
    }

    @Override
    public String toString() {
        return stringUrl;
    }
}
