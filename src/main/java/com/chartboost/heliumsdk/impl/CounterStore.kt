package com.chartboost.heliumsdk.impl

import java.util.concurrent.ConcurrentHashMap

/**
 * Counts the shows of each ad network (by its firm id), so that a cap over a time window can be checked.
 */
object CounterStore {
    @JvmStatic
    val instance: CounterStore
        get() = this

    private val counters = ConcurrentHashMap<String, Counter>()

    fun get(key: String): Counter = counters.getOrPut(key) { Counter() }

    fun getCounter(key: String): Counter = get(key)

    /**
     * The times of one network's shows.
     */
    class Counter {
        private val shows = ArrayList<Long>()

        @Synchronized
        fun record(time: Long = System.currentTimeMillis()) {
            shows.add(time)
        }

        /** The shows within the last [windowMillis] milliseconds. */
        @Synchronized
        fun count(windowMillis: Long): Int {
            val from = System.currentTimeMillis() - windowMillis
            return shows.count { it >= from }
        }

        fun getCountWithin(windowMillis: Long): Int = count(windowMillis)

        fun accumulate(windowMillis: Long): Int = count(windowMillis)

        val storedCount: Int
            @Synchronized get() = shows.size
    }
}
