package com.chartboost.heliumsdk.impl;

public final class RangeValidationConstants {
    public static final Logger2 logger = new Logger2();
}
