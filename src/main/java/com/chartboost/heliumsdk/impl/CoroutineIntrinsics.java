package com.chartboost.heliumsdk.impl;

import kotlin.ResultKt;

/**
 * Helpers for hand-written coroutine bodies.
 */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** Rethrows the failure a resume value carries; other values pass. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
