package com.chartboost.heliumsdk.impl;

public final class LongBounds {
    public static final ConfigEntry<Long> lowerBound = new ConfigEntry<>();
}
