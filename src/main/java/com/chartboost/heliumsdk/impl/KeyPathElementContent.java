package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Content that a key path can reach and whose properties can take value callbacks. */
public interface KeyPathElementContent {
    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
