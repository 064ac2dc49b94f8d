package com.chartboost.heliumsdk.impl

/**
 * Supplies the argument of an invocation.
 */
fun interface ArgumentSource {
    fun provide(): Any?
}
