package com.chartboost.heliumsdk.impl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/**
 * A completable [ApiCall] over kotlinx's CompletableDeferred.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class, InternalCoroutinesApi::class)
class CompletableDeferredApiCall<T> private constructor(private val deferred: CompletableDeferred<T>) :
    CompletableApiCall<T>, CompletionHandlerJob, CompletableDeferred<T> by deferred {

    override fun addCompletionHandler(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: Function1<Throwable?, Unit>
    ): DisposableHandle = deferred.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    companion object {
        /** A new call result under [parent]; bit 0 of [mask] says no parent was given. */
        @JvmStatic
        fun create(parent: Job?, mask: Int): CompletableApiCall<Any?> =
            CompletableDeferredApiCall(CompletableDeferred(if (mask and 1 != 0) null else parent))
    }
}
