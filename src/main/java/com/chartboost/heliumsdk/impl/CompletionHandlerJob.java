package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * A job that runs a handler when it completes (or, with onCancelling, as soon as it is cancelled).
 */
public interface CompletionHandlerJob {
    DisposableHandle addCompletionHandler(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);
}
