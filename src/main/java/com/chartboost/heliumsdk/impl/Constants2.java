package com.chartboost.heliumsdk.impl;

public final class Constants2 {
    public static final Logger2 LOGGER = new Logger2();
}
