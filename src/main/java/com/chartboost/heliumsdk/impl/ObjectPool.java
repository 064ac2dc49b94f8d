package com.chartboost.heliumsdk.impl;

/** A pool of reusable objects: acquire gives one or null, release offers one back. */
public interface ObjectPool<T> extends Pool<T> {
}
