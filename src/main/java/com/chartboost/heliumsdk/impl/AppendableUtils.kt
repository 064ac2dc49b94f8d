/*
 * Appends one element to an Appendable, trying a caller-supplied transform first, then the
 * CharSequence or Char overloads, else toString().
 */
package com.chartboost.heliumsdk.impl

import java.io.IOException

object AppendableUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun <T> appendElement(a: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        when {
            transform != null -> a.append(transform(element))
            // This also matches null, which Appendable writes as the four characters null.
            element is CharSequence? -> a.append(element)
            element is Char -> a.append(element)
            else -> a.append(element.toString())
        }
    }
}
