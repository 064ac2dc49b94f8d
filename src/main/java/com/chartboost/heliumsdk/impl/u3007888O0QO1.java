package com.chartboost.heliumsdk.impl;

public final class u3007888O0QO1 {
    public static final I1O0i0 QOiI〇IQO018O = new I1O0i0();
}
