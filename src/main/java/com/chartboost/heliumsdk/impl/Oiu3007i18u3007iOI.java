package com.chartboost.heliumsdk.impl;

public final class Oiu3007i18u3007iOI {
    public static final u30078Q81OQ8iI<Long> QO〇0188I = new u30078Q81OQ8iI<>();
}
