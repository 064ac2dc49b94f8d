package com.chartboost.heliumsdk.impl;

/** Storage of lazily computed values of the type model; prepare() gets it ready for use. */
public interface StorageManager {
    void prepare();
}
