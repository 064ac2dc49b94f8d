package com.chartboost.heliumsdk.impl;

/**
 * Makes a new instance of one type.
 */
public interface ObjectConstructor<T> {
    T construct();
}
