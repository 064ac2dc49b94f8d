package com.chartboost.heliumsdk.impl

/**
 * A task that [ReflectiveTaskWorker] creates by class name (it needs a no-argument constructor)
 * and runs; it says whether it ran well, whether it runs again, and after how long.
 */
abstract class ReflectiveTask {
    abstract suspend fun doWork(): Boolean

    abstract fun setSuccess(success: Boolean)

    abstract fun shouldReschedule(): Boolean

    /** The attempt count, first raised by one when [increment] is set. */
    abstract fun nextAttempt(increment: Boolean): Int

    abstract fun getBackoffMillis(attempt: Int): Long
}
