package com.chartboost.heliumsdk.impl

import java.util.concurrent.CancellationException

/**
 * Gets the result of the [PendingFuture] and resumes the [AwaitingContinuation],
 * cancelling it instead when the future was cancelled.
 */
class ContinuationResumer<T>(
    @JvmField val continuation: AwaitingContinuation<T>,
    @JvmField val future: PendingFuture<T>
) : Runnable {
    override fun run() {
        try {
            continuation.resumeWith(Result.success(future.get()))
        } catch (e: Throwable) {
            val cause = e.cause ?: e
            if (e is CancellationException) {
                continuation.cancel(cause)
            } else {
                continuation.resumeWith(Result.failure(cause))
            }
        }
    }
}
