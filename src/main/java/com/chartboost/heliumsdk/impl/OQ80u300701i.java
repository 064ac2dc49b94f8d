package com.chartboost.heliumsdk.impl;

public final class OQ80u300701i {
    public static final I1O0i0 QOiI〇IQO018O = new I1O0i0();
}
