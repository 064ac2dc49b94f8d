package com.chartboost.heliumsdk.impl;

/** Ids of the variables the app's layouts bind. */
public final class BR {
    public static final int _all = 0;
    public static final int item = 1;

    private BR() {
    }
}
