package com.chartboost.heliumsdk.impl;

/** Where loaded image data came from. */
public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_CACHE,
    RESOURCE_CACHE,
    MEMORY_CACHE
}
