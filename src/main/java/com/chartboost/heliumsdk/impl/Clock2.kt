package com.chartboost.heliumsdk.impl

/** Wall-clock time, and the time passed since the clock was last read with [now]. */
class Clock2 private constructor() {
    @Volatile
    private var last = System.currentTimeMillis()

    fun now(): Long {
        last = System.currentTimeMillis()
        return last
    }

    fun elapsed(): Long = System.currentTimeMillis() - last

    companion object {
        private val shared by lazy { Clock2() }

        fun getInstance(): Clock2 = shared
    }
}
