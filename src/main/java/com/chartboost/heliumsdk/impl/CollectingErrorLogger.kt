package com.chartboost.heliumsdk.impl

/**
 * Adds each reported exception to the collector's list.
 */
class CollectingErrorLogger(private val collector: ExceptionCollector) : ErrorLogger {
    override fun logError(e: Exception) {
        collector.exceptions.add(e)
    }
}
