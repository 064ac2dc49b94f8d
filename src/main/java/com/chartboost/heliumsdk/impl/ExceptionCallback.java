package com.chartboost.heliumsdk.impl;

/**
 * Told of an exception.
 */
public interface ExceptionCallback {
    void onException(Exception e);
}
