package com.chartboost.heliumsdk.impl;

public final class Constants4 {
    public static final class Companion {
    }
    public static final Constants4.Companion Companion = new Constants4.Companion();
}
