/*
 * Sorts a mutable list in place by comparator, skipping lists under two elements.
 */
package com.chartboost.heliumsdk.impl

import java.util.Collections

fun <T> MutableList<T>.sortInPlace(comparator: Comparator<in T>) {
    if (size > 1) {
        Collections.sort(this, comparator)
    }
}
