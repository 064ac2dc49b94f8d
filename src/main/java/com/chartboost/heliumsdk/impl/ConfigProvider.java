package com.chartboost.heliumsdk.impl;

/**
 * Read-only view of a published value.
 */
public interface ConfigProvider<T> {
    T getValue();
}
