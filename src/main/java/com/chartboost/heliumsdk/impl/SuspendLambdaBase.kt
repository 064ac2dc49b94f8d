package com.chartboost.heliumsdk.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the project's hand-written suspend lambdas: resuming runs the body ([invokeSuspend]) and
 * hands its outcome to the continuation the lambda was created with, unless the body suspended.
 * A failed resume fails the lambda without running the body.
 */
abstract class SuspendLambdaBase(val arity: Int, continuation: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = continuation as Continuation<Any?>?

    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh instance bound to another continuation; lambdas that are restarted override it. */
    open fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(outcome)
        }
    }
}
