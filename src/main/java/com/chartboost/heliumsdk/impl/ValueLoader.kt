package com.chartboost.heliumsdk.impl

/**
 * Loads a value, made by the subclass.
 */
abstract class ValueLoader<T> {
    abstract fun createValue(): T
}
