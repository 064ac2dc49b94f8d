package com.chartboost.heliumsdk.impl;

public final class Keys {
    public static final class Companion {
    }
    public static final Keys.Companion Companion = new Keys.Companion();
}
