package com.chartboost.heliumsdk.impl;

import java.util.Queue;

/** Keeps up to 20 released keys so lookups need not allocate new ones. */
public abstract class BaseKeyPool<T extends Poolable> {
    private static final int MAX_SIZE = 20;
    private final Queue<T> keyPool = BitmapSizeCalculator.createQueue(MAX_SIZE);

    public T get() {
        T result = keyPool.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void offer(T key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }

    public abstract T create();
}
