package com.chartboost.heliumsdk.impl;

public final class QO0OOIO000u3007 {
    public static final I1O0i0 OQ0OOQ0i_2 = new I1O0i0();
}
