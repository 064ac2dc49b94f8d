/*
 * Wraps an environment and keeps its repository and original context. It exposes a
 * CollectingErrorLogger bound to this instance and its exceptions list.
 */
package com.chartboost.heliumsdk.impl

class ExceptionCollector(origin : Environment2) : Environment2 {
    val originContext = origin.context
    val exceptions : MutableList<Exception> = mutableListOf()
    override val repository = origin.repository

    // 包装自身、收集异常的上下文
    override val context: ErrorLogger = CollectingErrorLogger(this)

}
