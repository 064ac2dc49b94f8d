/*
 * A model-loader factory contract: build a loader from a multi-model factory, with a teardown
 * hook.
 */
package com.chartboost.heliumsdk.impl;

public interface TeardownHandler<T, Y> extends ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> create(MultiModelLoaderFactory multiFactory);
    void teardown();
}
