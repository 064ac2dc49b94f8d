package com.chartboost.heliumsdk.impl

/**
 * Makes a pair.
 */
object PairCreator {
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
