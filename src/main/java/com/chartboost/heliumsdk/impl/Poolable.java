package com.chartboost.heliumsdk.impl;

/** A pooled key that can put itself back in its pool. */
public interface Poolable {
    void offer();
}
