package com.chartboost.heliumsdk.impl;

public final class I8IQ0Ou3007u3007 {
    public static final I1O0i0 i0i88_2 = new I1O0i0();
}
