package com.chartboost.heliumsdk.impl;

public final class iiiu300708O8Qu30078 {
    public static final class Q18i0 {
    }
    public static final iiiu300708O8Qu30078.Q18i0 INSTANCE = new iiiu300708O8Qu30078.Q18i0();
}
