package com.chartboost.heliumsdk.impl;

import android.util.Log;

/** Debug trace lines under one tag. */
public final class Ou3007I1i00QOQu3007 {
    private static final String TAG = "Trace";

    private Ou3007I1i00QOQu3007() {
    }

    public static void O8OiIi811(String message) {
        Log.d(TAG, message);
    }
}
