package com.chartboost.heliumsdk.impl;

/**
 * What messages and their builders share: whether every required field is set.
 */
public interface MessageBase {
    boolean isInitialized();
}
