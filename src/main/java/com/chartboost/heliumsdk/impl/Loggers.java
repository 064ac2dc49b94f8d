package com.chartboost.heliumsdk.impl;

public final class Loggers {
    public static final Logger2 DEFAULT = new Logger2();
}
