package com.chartboost.heliumsdk.impl;

/**
 * A map of keys to values.
 */
public interface KeyValueMap<K, V> {
}
