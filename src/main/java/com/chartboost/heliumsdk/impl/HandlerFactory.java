package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes Handlers.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    /** A Handler that runs its messages on the looper's thread. */
    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
