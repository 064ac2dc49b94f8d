package com.chartboost.heliumsdk.impl

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Hands an exception thrown by a task to the context's handler, else to the thread's uncaught-exception handler. */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    val handler = context[CoroutineExceptionHandler]
    if (handler != null) {
        handler.handleException(context, exception)
    } else {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
