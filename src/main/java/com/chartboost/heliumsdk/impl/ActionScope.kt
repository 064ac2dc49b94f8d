package com.chartboost.heliumsdk.impl

/**
 * Runs the tasks of view actions.
 */
fun interface ActionScope {
    fun execute(task: Runnable)
}
