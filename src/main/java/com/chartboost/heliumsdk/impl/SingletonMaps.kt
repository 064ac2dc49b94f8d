package com.chartboost.heliumsdk.impl

/**
 * Map helpers.
 */
object SingletonMaps {
    fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
