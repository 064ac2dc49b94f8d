package com.chartboost.heliumsdk.impl;

public final class CacheConstants {
    public static final Logger2 LOGGER = new Logger2();
    public static final CacheSettings DEFAULT_SETTINGS = new CacheSettings();
}
