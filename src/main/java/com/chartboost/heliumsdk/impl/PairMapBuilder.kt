package com.chartboost.heliumsdk.impl

/**
 * Builds an event's data from its pairs, in order.
 */
object PairMapBuilder {
    @JvmStatic
    fun build(vararg pairs: Pair<String, String?>): Map<String, String?> = linkedMapOf(*pairs)
}
