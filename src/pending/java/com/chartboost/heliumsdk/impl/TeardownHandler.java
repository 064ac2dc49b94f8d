package com.chartboost.heliumsdk.impl;

public interface TeardownHandler<T, Y> {
    DataLoader<T, Y> create(LoaderFactoryRegistry loaderFactoryRegistry);
    void teardown();
}
