package com.chartboost.heliumsdk.impl

/**
 * Counts the rewarded video events reported in this run.
 */
object AdCounters {
    @JvmStatic
    fun instance(): AdCounters = this

    var reportCount = 0
    var failCount = 0
    var loadCount = 0
    var clickCount = 0
    var playStartCount = 0
}
