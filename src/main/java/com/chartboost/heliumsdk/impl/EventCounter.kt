package com.chartboost.heliumsdk.impl

import java.util.concurrent.atomic.AtomicInteger

/** Counts lifecycle events; [count] adds to the total and returns it. */
object EventCounter {
    private val total = AtomicInteger()

    fun count(amount: Int): Int = total.addAndGet(amount)
}
