/*
 * Yields the array's elements in order, with index always naming the next one.
 */
package com.chartboost.heliumsdk.impl

import java.util.NoSuchElementException

/**
 * Kotlin Iterator over array elements
 */
class ArrayIterator<T>(@JvmField val array: Array<T>) : Iterator<T> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed next leaves index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
