package com.chartboost.heliumsdk.impl;

import android.os.Looper;

/** Thread checks for blocking waits. */
public final class QueueFactory {
    private QueueFactory() {
    }

    /** Throws on the main thread, where a blocking wait would never see its result delivered. */
    public static void checkThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }
}
