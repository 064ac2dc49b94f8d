package com.chartboost.heliumsdk.impl;

/** A pool of reusable instances. */
public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
