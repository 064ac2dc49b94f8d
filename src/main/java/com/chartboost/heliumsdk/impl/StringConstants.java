package com.chartboost.heliumsdk.impl;

public final class StringConstants {
    public static final class Marker {
    }
    public static final StringConstants.Marker EMPTY = new StringConstants.Marker();
}
