package com.chartboost.heliumsdk.impl

/** Receives a value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
