package com.chartboost.heliumsdk.impl;

public final class OQ80u300701i {
    public static final I1O0i0 LOGGER = new I1O0i0();
}
