package com.chartboost.heliumsdk.impl;

/** Receives one value. */
public interface Callback3<T> {
    void accept(T value);
}
