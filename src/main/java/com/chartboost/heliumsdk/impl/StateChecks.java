package com.chartboost.heliumsdk.impl;

import android.os.Looper;

/** Thread checks of the image pipeline. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws unless called on the main thread. */
    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
