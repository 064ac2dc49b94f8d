package com.chartboost.heliumsdk.impl

/**
 * One error collector per card data tag.
 */
class ErrorCollectors {
    private val collectors = mutableMapOf<String, Collector>()

    fun getCollector(tag: String, data: Any?): Collector = collectors.getOrPut(tag) { Collector() }

    /** The errors reported for one card, in order. */
    class Collector {
        @JvmField
        val errors = mutableListOf<ErrorEvent>()

        fun report(event: ErrorEvent) {
            errors.add(event)
        }
    }
}
