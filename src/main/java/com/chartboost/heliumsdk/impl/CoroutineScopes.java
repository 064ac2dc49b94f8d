package com.chartboost.heliumsdk.impl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The process-wide scope for background coroutines: a failing child does not cancel the others. */
public final class CoroutineScopes {
    private static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private CoroutineScopes() {
    }

    public static CoroutineScope getScope() {
        return scope;
    }

    /** A scope that runs in the given context. */
    public static CoroutineScope of(kotlin.coroutines.CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
