package com.chartboost.heliumsdk.impl

/**
 * A [ReflectiveTask] told by its subclass when it runs again ([shouldRun]) and after which delay.
 * Each run gets a new instance, so the counts are kept in [KeyValueStore] under the class name.
 */
abstract class BaseTask : ReflectiveTask() {
    private val countKey = javaClass.name + ".callCount"
    private val attemptKey = javaClass.name + ".attempt"

    var callCount: Int
        get() = KeyValueStore.getInt2(countKey, 0)
        set(value) = KeyValueStore.putInt(countKey, value)

    abstract fun shouldRun(): Boolean

    abstract fun onStateChanged(state: Boolean)

    abstract fun getTag(): String

    abstract fun getDelay(attempt: Int): Long

    override fun setSuccess(success: Boolean) = onStateChanged(success)

    override fun shouldReschedule(): Boolean = shouldRun()

    override fun nextAttempt(increment: Boolean): Int {
        val attempt = KeyValueStore.getInt2(attemptKey, 0) + if (increment) 1 else 0
        KeyValueStore.putInt(attemptKey, attempt)
        return attempt
    }

    override fun getBackoffMillis(attempt: Int): Long = getDelay(attempt)
}
