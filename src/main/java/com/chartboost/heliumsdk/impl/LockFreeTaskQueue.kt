package com.chartboost.heliumsdk.impl

import java.util.concurrent.ConcurrentLinkedQueue

/** Thread-safe FIFO of tasks; [singleConsumer] tells whether only one thread takes from it. */
class LockFreeTaskQueue<E : Any>(@JvmField val singleConsumer: Boolean) {
    private val queue = ConcurrentLinkedQueue<E>()

    val size: Int
        get() = queue.size

    fun addLast(element: E): Boolean = queue.add(element)

    fun removeFirstOrNull(): E? = queue.poll()
}
