package com.chartboost.heliumsdk.impl;

public final class Validators {
    public static final Logger2 LOGGER = new Logger2();
}
