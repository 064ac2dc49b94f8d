package com.chartboost.heliumsdk.impl

/**
 * Map helpers.
 */
object u3007iOIOIQI1IiQ {
    fun <K, V> `QO〇0188I`(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
