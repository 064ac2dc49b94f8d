package com.chartboost.heliumsdk.impl;

public final class ReflectionHelper {
    public static final class Flag {
    }
    public static final ReflectionHelper.Flag defaultFlag = new ReflectionHelper.Flag();
}
