package com.chartboost.heliumsdk.impl;

public final class Q0i0iu3007IO {
    public static final class u30071Q1O {
    }
    public static final Q0i0iu3007IO.u30071Q1O INSTANCE = new Q0i0iu3007IO.u30071Q1O();
}
