package com.chartboost.heliumsdk.impl;

public final class Logger4 {
    public static final class Level2 {
    }
    public static final Logger4.Level2 level = new Logger4.Level2();
}
