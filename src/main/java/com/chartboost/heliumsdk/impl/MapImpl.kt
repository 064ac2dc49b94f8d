package com.chartboost.heliumsdk.impl

/**
 * A mutable map that keeps insertion order.
 */
class MapImpl<K, V> : LinkedHashMap<K, V>()
