/*
 * Contract for producing a value by load(), which may throw IOException, and then release();
 * LoaderFactory creates loaders.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public interface Loader<T> {
    interface LoaderFactory<T> {
        Loader<T> create(T obj);

        Class<T> getType();
    }

    T load() throws IOException;

    void release();
}
