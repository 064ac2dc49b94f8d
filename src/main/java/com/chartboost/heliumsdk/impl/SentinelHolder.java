package com.chartboost.heliumsdk.impl;

/**
 * Holds the shared sentinel that stands for "the default value".
 */
public final class SentinelHolder {
    public static final Object DEFAULT = new Object();

    private SentinelHolder() {
    }
}
