package com.chartboost.heliumsdk.impl;

/**
 * Supplies an instance of T each time it is asked, as a dependency-injection binding.
 */
public interface Provider<T> {
    T get();
}
