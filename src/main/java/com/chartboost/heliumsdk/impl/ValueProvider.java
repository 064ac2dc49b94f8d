package com.chartboost.heliumsdk.impl;

/**
 * Supplies a value on each get().
 */
public interface ValueProvider<T> {
    T get();
}
