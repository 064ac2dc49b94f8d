package com.chartboost.heliumsdk.impl;

/** A fixed-size pool that is safe to use from several threads. */
public class BoundedSource<T> extends SimplePool<T> {
    private final Object lock = new Object();

    public BoundedSource(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T get() {
        synchronized (lock) {
            return super.get();
        }
    }

    @Override
    public boolean offer(T instance) {
        synchronized (lock) {
            return super.offer(instance);
        }
    }
}
