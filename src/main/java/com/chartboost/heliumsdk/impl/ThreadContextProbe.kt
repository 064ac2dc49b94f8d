package com.chartboost.heliumsdk.impl

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** A coroutine frame that keeps the context and state that [captureProbe] stores on it. */
open class ThreadContextProbe<T>(override val callerFrame: CoroutineStackFrame?) : CoroutineStackFrame {
    @JvmField
    val savedState = ThreadLocal<Pair<CoroutineContext, Any?>>()

    override fun getStackTraceElement(): StackTraceElement? = null
}
