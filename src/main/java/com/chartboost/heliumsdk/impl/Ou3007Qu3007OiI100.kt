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
class Ou3007Qu3007OiI100<T> private constructor(private val deferred: CompletableDeferred<T>) :
    iOu30078O8<T>, Q10iu30070IQ888u3007, CompletableDeferred<T> by deferred {

    override fun `〇8i〇8OI〇ii8i`(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: Function1<Throwable?, Unit>
    ): DisposableHandle = deferred.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    companion object {
        /** A new call result under [parent]; bit 0 of [mask] says no parent was given. */
        @JvmStatic
        fun O8OiIi811(parent: Job?, mask: Int): iOu30078O8<Any?> =
            Ou3007Qu3007OiI100(CompletableDeferred(if (mask and 1 != 0) null else parent))
    }
}
