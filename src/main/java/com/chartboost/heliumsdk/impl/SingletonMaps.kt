package com.chartboost.heliumsdk.impl

/**
 * Map helpers.
 */
object SingletonMaps {
    fun <K, V> `QO〇0188I`(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
