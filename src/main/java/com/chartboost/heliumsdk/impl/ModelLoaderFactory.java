package com.chartboost.heliumsdk.impl;

/** Builds a model loader, possibly from other registered loaders; teardown releases what it holds. */
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> create(MultiModelLoaderFactory multiFactory);

    void teardown();
}
