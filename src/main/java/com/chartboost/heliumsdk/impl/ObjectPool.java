package com.chartboost.heliumsdk.impl;

/** A pool of reusable objects: get gives one (or null when empty), offer puts one back. */
public interface ObjectPool<T> extends Pool<T> {
    T get();

    boolean offer(T instance);

    @Override
    default T acquire() {
        return get();
    }

    @Override
    default boolean release(T instance) {
        return offer(instance);
    }
}
