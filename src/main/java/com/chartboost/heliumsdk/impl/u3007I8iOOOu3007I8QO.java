package com.chartboost.heliumsdk.impl;

/**
 * Supplies a value on each get().
 */
public interface u3007I8iOOOu3007I8QO<T> {
    T get();
}
