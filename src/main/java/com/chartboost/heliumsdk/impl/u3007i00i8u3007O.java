package com.chartboost.heliumsdk.impl;

/**
 * A pool of reusable instances: the first method takes one out (null when empty), the second
 * puts one back and tells whether the pool had room.
 */
public interface u3007i00i8u3007O<T> {
    T acquire();

    boolean release(T instance);
}
