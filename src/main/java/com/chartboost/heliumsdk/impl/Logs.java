package com.chartboost.heliumsdk.impl;

public final class Logs {
    public static final class Level {
    }
    public static final Logs.Level DEFAULT = new Logs.Level();
}
