package com.chartboost.heliumsdk.impl

/**
 * Turns a string into another, or null.
 */
interface StringTransformer {
    fun transform(input: String): String?
}
